/*
 * Contract for loading an account's tickets, optionally filtered by status and network-forced.
 */
package app.tickets

import app.state.RoomStateResult

interface GetTicketsUseCase {
    suspend fun getTickets(
        crmId: String,
        status: List<TicketStatus2>?,
        forceNetwork: Boolean
    ): RoomStateResult<List<Ticket>>
}
