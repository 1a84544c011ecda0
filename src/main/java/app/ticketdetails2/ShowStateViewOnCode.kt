/*
 * Passes the given code to the state view, which sets its own visibility from it.
 */
package app.ticketdetails2

import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity

class ShowStateViewOnCode(private val activity: TicketDetailsActivity) : ((Int) -> Unit) {

    override fun invoke(action: Int) {
        activity.stateView.setStateVisibility(action)
    }
}
