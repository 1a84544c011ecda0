package app.tickets

import app.taskstatus.TaskStatus
import app.ticket.TicketModel

/** The ticket that GetTicketsUseCase answers: the repositories' TicketModel. */
typealias Ticket = TicketModel

/** The status filter that GetTicketsUseCase takes, as the ticket repository reads it. */
typealias TicketStatus2 = TaskStatus
