package app.ticketdetails2

import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity
import extensions.show

class ShowSendControls(private val activity: TicketDetailsActivity) : (() -> Unit) {

    override fun invoke() {
        activity.messageGroup.show()
        activity.sendIcon.show()
        activity.attachmentIcon.show()
        // The icons are set up again after being shown, because HideSendControls only hid them.
        activity.setupSendIcon()
        activity.setupAttachmentIcon()
    }
}
