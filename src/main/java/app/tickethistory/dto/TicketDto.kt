package app.tickethistory.dto

/** One page of the ticket-history service's answer: the tickets it holds, or null for none. */
data class TicketDto(
    val tickets: List<app.ticketsremote.TicketDto>?
)
