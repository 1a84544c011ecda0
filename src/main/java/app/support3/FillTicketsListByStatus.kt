package app.support3

import app.state.ApiResultError
import app.state.EmptyState
import app.state.LoadingState
import app.ticket.status.TicketStatus
import com.priratra.ontap.common.log.Logger

/**
 * A class responsible for filling the list of tickets based on their status and updating their corresponding LiveData in the ViewModel.
 *
 * @property viewModel2 [TicketsViewModel] instance for the ViewModel associated with the current activity.
 * @property ticketStatus [TicketStatus] object representing the current status of the tickets that we need to load.
 */
private class FillTicketsListByStatus(
    private val viewModel2: TicketsViewModel,
    private val ticketStatus: TicketStatus
) {
    /**
     * Loads the list of tickets from the [viewModel2]'s use case, based on their status.
     * If the ticket status is [TicketStatus.ALL_TICKETS], loads all tickets; otherwise, loads tickets with the given status.
     * The result is stored in the `tickets` LiveData property of the [viewModel2].
     */
    suspend fun invoke() {
        // Resolve the account id, falling back to the stored account model when there is no repository
        val isOnline: Boolean
        // isOnline is true only when there is no repository but an account model is available;
        // every other combination reads through the repository.
        val accountId =
            if (viewModel2.accountRepository == null && viewModel2.accountModel != null) {
                isOnline = true
                // accountModel was checked non-null in the condition above.
                viewModel2.accountModel!!.accountId
            } else {
                isOnline = false
                viewModel2.accountRepository?.account?.accountId
            }

        // No request is made without an account id, and an empty state is published in its place.
        if (accountId == null) {
            Logger.e("TicketsViewModel", "AccountId is null. TicketStatus: $ticketStatus")
            viewModel2.mutableTickets.postValue(EmptyState())
            return
        }

        // A loading state is shown only on the online path.
        if (isOnline) {
            viewModel2.mutableTickets.postValue(LoadingState)
        }

        //fetch required models
        val status: List<String> =
            if (ticketStatus == TicketStatus.ALL_TICKETS) TicketStatus.ALL_TICKETS_GROUP.map { it.status }
            else listOf(ticketStatus.status)
        // ALL_TICKETS expands to every status in ALL_TICKETS_GROUP; any other status is queried on
        // its own.
        val tickets = viewModel2.getTicketsUsecase.getTickets(accountId, status, isOnline)

        // The error is logged but still published below, so observers see the failed result.
        if (tickets is ApiResultError<*>) {
            Logger.e("TicketsViewModel", tickets.errorMessage)
        }

        viewModel2.mutableTickets.postValue(tickets)
    }
}

// The tickets fetch that TicketsViewModel.getTickets launches on its IO dispatcher.
internal suspend fun TicketsViewModel.fetchTicketsCoroutine(ticketStatus: TicketStatus) = FillTicketsListByStatus(this, ticketStatus).invoke()
