package app.taskstatus

/**
 * A ticket status as the ticket-history service and TicketEntity's status column write it
 * (TicketStatus.status values such as "open"); TicketModel keeps it as a String.
 */
typealias TaskStatus = String
