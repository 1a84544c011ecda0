/*
 * Drops the last attachment, shows the info message chosen by the given code, and updates the
 * attachment icon right away. A Handler closes the info message 15000 ms (15 seconds) later.
 */
package app.ticketdetails2

import android.os.Handler
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity

class DelayedAttachmentRetry(private val activity: TicketDetailsActivity) : ((Int) -> Unit) {

    override fun invoke(action: Int) {
        activity.attachmentListView.removeLastAttachment()
        activity.attachmentListView.showInfo(action)
        Handler().postDelayed({
            activity.attachmentListView.closeInfo()
        }, 15000L)
        activity.updateAttachmentIcon()
    }
}
