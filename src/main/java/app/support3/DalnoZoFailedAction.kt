/*
 * Zero-argument callback that calls the fragment ticket service's triggerDalnoZoFailed with the
 * fragment name as a tag.
 */
package app.support3

import com.priratra.ontap.tickets.views.TicketsFragment

internal class DalnoZoFailedAction(private val fragment: TicketsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.ticketService.triggerDalnoZoFailed("TicketsFragment")
    }
}
