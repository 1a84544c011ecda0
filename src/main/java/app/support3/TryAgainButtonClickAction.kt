/*
 * Callback that reports a try-again click to the ticket service, passing the fragment name and its
 * resumeTimestamp.
 */
package app.support3

import com.priratra.ontap.tickets.views.TicketsFragment

internal class TryAgainButtonClickAction(private val fragment: TicketsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.ticketService.triggerDalnoZoTryAgainButtonClicked(
            "TicketsFragment",
            fragment.resumeTimestamp,
        )
    }
}
