package app.ticket.dto

import app.ticketsremote.TicketDto

/**
 * One account's support tickets in the BFF's non-essential download.
 */
data class TicketAccountDto(
    val tickets: List<TicketDto>?
)
