package app.ticketdetails2

import app.helpers.ViewVisibilityUtils
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity

class TicketDetailsErrorHandler(private val activity: TicketDetailsActivity) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        // Shows both the error background and the information view in its error state.
        ViewVisibilityUtils.show(activity.backgroundErrorLazy.value)
        val iv = activity.informationView
        iv.setStateView("error")
        ViewVisibilityUtils.show(iv)
    }
}
