/*
 * Hides the rms button's container and clears the button's click listener, so the hidden button no
 * longer reacts to taps.
 */
package app.ticketdetails2

import android.view.View
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity

class HideRmsButtonAction(private val activity: TicketDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        val act = activity
        act.rmsButtonContainer.visibility = View.GONE
        act.rmsButton.setOnClickListener(null)
    }
}
