/*
 * Handles a load failure by showing the error background and putting the information view into its
 * error state before showing it; the incoming data is ignored.
 */
package app.ticketdetails2

import views.ViewUtils as ViewVisibilityUtils
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity

class TicketDetailsErrorHandler(private val activity: TicketDetailsActivity) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        ViewVisibilityUtils.show(activity.errorBackground)
        val iv = activity.informationTicketView
        iv.setStateView("error")
        ViewVisibilityUtils.show(iv)
    }
}
