/*
 * Turns the ticket repository's Result into a RoomStateResult that is an error, empty or success.
 */
package app.tickets

import app.state.ApiResultError
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState
import app.tickets2.TicketRepository

class GetTicketsUseCaseImpl(
    private val ticketRepository: TicketRepository
) : GetTicketsUseCase {

    override suspend fun getTickets(
        crmId: String,
        status: List<TicketStatus2>?,
        forceNetwork: Boolean
    ): RoomStateResult<List<Ticket>> {

        // A null status list is passed to the repository as empty, but the original null is still
        // used in the error text.
        val result = ticketRepository.getTickets(crmId, status.orEmpty(), forceNetwork)

        // Only a forced network fetch reports a failure as ApiResultError. With forceNetwork
        // false, a failure gives null tickets and so EmptyState, the same as an empty list.
        return if (result.isFailure && forceNetwork) {
            ApiResultError(ticketError(status, crmId, forceNetwork, result.exceptionOrNull()?.message))
        } else {
            val tickets = result.getOrNull()
            when {
                tickets.isNullOrEmpty() -> EmptyState(null)
                else -> SuccessState(tickets)
            }
        }
    }

    private fun ticketError(
        status: List<TicketStatus2>?,
        crmId: String,
        forceNetwork: Boolean,
        message: String?
    ) =
        "Error getting tickets. Status: $status, AccountId: $crmId, IsPreviewMode: $forceNetwork, Exception: $message"
}
