/*
 * Ends a failed send by hiding progress, showing the send button and re-enabling input. It also
 * puts the information view into the "error" state, with the text chosen by the given code.
 */
package app.ticketdetails2

import android.os.Handler
import android.view.View
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity
import extensions.hide
import extensions.show

class ShowErrorState(private val activity: TicketDetailsActivity) : ((Int) -> Unit) {

    override fun invoke(action: Int) {
        activity.progressBar.visibility = View.GONE
        activity.sendButton.visibility = View.VISIBLE
        activity.messageInput.isEnabled = true
        activity.enableMessageInput()
        activity.informationTicketView.setStateView("error")
        activity.informationTicketView.setInformationText(action)
        activity.informationTicketView.show()
        // The error view is hidden after 15000 ms (15 seconds), while the icon update below runs
        // immediately.
        Handler().postDelayed({
            activity.informationTicketView.hide()
        }, 15000L)
        activity.updateAttachmentIcon()
    }
}
