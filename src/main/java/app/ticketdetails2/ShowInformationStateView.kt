/*
 * Switches the information view to its "information" state and sets it to close after 20000 ms (20
 * seconds).
 */
package app.ticketdetails2

import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity

class ShowInformationStateView(private val activity: TicketDetailsActivity) : (() -> Unit) {

    override fun invoke() {
        activity.informationTicketView.setStateView("information")
        activity.informationTicketView.setTimeToCloseView(20000L)
    }
}
