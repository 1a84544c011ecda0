/*
 * Forwards the call to the activity's own back-press handling.
 */
package app.ticketdetails2

import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity

class OnBackPressedAction(private val activity: TicketDetailsActivity) : (() -> Unit) {

    override fun invoke() {
        activity.onBackPressed()
    }
}
