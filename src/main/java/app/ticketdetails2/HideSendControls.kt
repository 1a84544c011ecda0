/*
 * Hides the message group, send button, attach icon and attachment list, so no message can be
 * composed.
 */
package app.ticketdetails2

import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity
import extensions.hide

class HideSendControls(private val activity: TicketDetailsActivity) : (() -> Unit) {

    override fun invoke() {
        activity.messageGroup.hide()
        activity.sendButton.hide()
        activity.attachIcon.hide()
        activity.attachmentListView.hide()
    }
}
