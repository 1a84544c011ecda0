/*
 * Shows the message group, send button and attach icon, then sets up the send and attachment
 * icons.
 */
package app.ticketdetails2

import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity
import extensions.show

class ShowSendControls(private val activity: TicketDetailsActivity) : (() -> Unit) {

    override fun invoke() {
        activity.messageGroup.show()
        activity.sendButton.show()
        activity.attachIcon.show()
        activity.setupSendIcon()
        activity.setupAttachmentIcon()
    }
}
