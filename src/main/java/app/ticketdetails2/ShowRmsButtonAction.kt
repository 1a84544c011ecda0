/*
 * Shows the rms button container and attaches an RmsButtonClickListener built with the activity,
 * which reverses both steps taken by HideRmsButtonAction.
 */
package app.ticketdetails2

import android.view.View
import clickhandlers.RmsButtonClickListener
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity

class ShowRmsButtonAction(private val activity: TicketDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        val act = activity
        act.rmsButtonContainer.visibility = View.VISIBLE
        act.rmsButton.setOnClickListener(RmsButtonClickListener(1, act))
    }
}
