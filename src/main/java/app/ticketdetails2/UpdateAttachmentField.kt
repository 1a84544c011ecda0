/*
 * Adds or replaces the newest attachment in the list view, then refreshes the attachment icon.
 */
package app.ticketdetails2

import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity

class UpdateAttachmentField(private val activity: TicketDetailsActivity) : ((Boolean) -> Unit) {

    override fun invoke(action: Boolean) {
        // The last file is passed with its index; for example, a list of three files passes the
        // third file with index 2.
        activity.attachmentListView.addOrReplaceAttachment(activity.viewModel.attachmentFiles.value?.last(), activity.viewModel.attachmentFiles.value?.lastIndex)
        if (activity.attachmentListView.attachmentLimitReached) {
            activity.updateAttachmentIcon()
        } else {
            activity.enableAttachmentIcon()
        }
    }
}
