/*
 * Callback that sets the fragment's initialLoad to true; SyncButtonClickAction passes it to the
 * ticket service.
 */
package app.support3

import com.priratra.ontap.tickets.views.TicketsFragment

internal class MarkSyncFlagAction(private val fragment: TicketsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.initialLoad = true
    }
}
