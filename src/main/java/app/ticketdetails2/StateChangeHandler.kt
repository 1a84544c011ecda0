/*
 * Applies a numeric state to the activity's state view, then hides the information view; a state
 * that is not a Number fails the cast.
 */
package app.ticketdetails2

import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity

class StateChangeHandler(private val activity: TicketDetailsActivity) : Function1<Any?, Unit> {
    override fun invoke(state: Any?) {
        activity.stateView.setStateVisibility((state as Number).toInt())
        activity.hideInformationIfVisible()
    }
}
