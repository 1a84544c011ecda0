package app.support3

import com.priratra.ontap.tickets.views.TicketsFragment

/**
 * Reports a successful contextual sync of the tickets screen.
 */
internal class SyncSucceededAction(private val fragment: TicketsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.ticketService.triggerDalnoZoSuccessful("TicketsFragment")
    }
}
