package app.support3

import com.priratra.ontap.tickets.views.TicketsFragment

/**
 * The failed-sync dialog's cancel on the tickets screen: reports it; the synced-days banner stays.
 */
internal class SyncDaysListAction(private val fragment: TicketsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.ticketService.triggerDalnoZoCancelButtonClicked("TicketsFragment")
    }
}
