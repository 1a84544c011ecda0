/*
 * Callback that reports a sync button click to the ticket service with the fragment's current
 * initialLoad, passing MarkSyncFlagAction along.
 */
package app.support3

import com.priratra.ontap.tickets.views.TicketsFragment

internal class SyncButtonClickAction(private val fragment: TicketsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.ticketService.triggerSyncButtonClicked(
            "TicketsFragment",
            true,
            fragment.initialLoad,
            MarkSyncFlagAction(fragment),
        )
    }
}
