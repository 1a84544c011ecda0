/*
 * Applies a contextual sync result to the tickets fragment, resetting the sync button's load state
 * before choosing a path. On success it clears resumeTimestamp, hides the banner, shows a success
 * dialog whose callback passes the got-it event to runIfTicketsScreenDisabled, and resets the
 * filter to all tickets. On failure it shows a dialog offering the retry and days-list actions.
 */
package app.support3

import app.state5.LoadState
import app.ticket.status.TicketStatus
import com.priratra.ontap.tickets.views.TicketsFragment
import dialogs.showSyncFailedDialog
import dialogs.showSyncSuccessDialog
import pillars.PillarsState
import extensions.hide
import app.support3.DalnoZoFailedAction as SyncFailedAction
import app.support3.TryAgainButtonClickAction as SyncRetryAction

/**
 * Handles the result of a contextual sync on the tickets screen.
 */
class SyncStatusHandler (private val fragment: TicketsFragment) : (PillarsState) -> Unit {
    override fun invoke(syncStatus: PillarsState) {
        val binding = fragment.binding!!

        // This reset runs for every result, so the button returns to LoadState.DEFAULT whatever
        // the outcome.
        binding.incDalnoZo.syncButton.state = LoadState.DEFAULT

        // Any state other than Success is handled as a failure.
        if (syncStatus is PillarsState.Success) {
            // Zeroing resumeTimestamp happens only on success; a failed sync leaves it as it was.
            fragment.resumeTimestamp = 0L

            fragment.ticketsViewModel.runIfTicketsScreenDisabled(SyncSucceededAction(fragment))

            fragment.binding!!.incDalnoZo.constraintDalnoZo.hide()
            showSyncSuccessDialog(fragment.requireContext()) {
                fragment.ticketsViewModel.runIfTicketsScreenDisabled {
                    fragment.ticketService.triggerGotItButtonClicked(
                        screenName = "TicketsFragment"
                    )
                }
            }

            // The list is reset to the all-tickets status after the success dialog is requested.
            fragment.ticketsViewModel.filterByStatus(TicketStatus.ALL_TICKETS.status)
        } else {
            fragment.ticketsViewModel.runIfTicketsScreenDisabled(SyncFailedAction(fragment))

            showSyncFailedDialog(fragment.requireContext(),
                SyncRetryAction(fragment),
                SyncDaysListAction(fragment)
            )
        }
    }
}
