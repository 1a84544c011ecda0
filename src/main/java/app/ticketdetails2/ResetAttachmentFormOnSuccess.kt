/*
 * Restores the send form after a successful send by hiding the progress bar, showing the send
 * button, re-enabling input and clearing the typed text. It empties both the view model's
 * attachment files and file names and the list adapter's own attachments. Then it refreshes the
 * icons.
 */
package app.ticketdetails2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.R
import app.ui.lists.AttachmentAdapter as CustomAttachmentFileAdapter
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity

class ResetAttachmentFormOnSuccess(private val activity: TicketDetailsActivity) : ((Boolean) -> Unit) {

    override fun invoke(action: Boolean) {
        activity.progressBar.visibility = View.GONE
        activity.sendButton.visibility = View.VISIBLE
        activity.messageInput.isEnabled = true
        activity.disableSendIcon()
        activity.messageInput.text?.clear()
        activity.viewModel.attachmentFiles.value?.clear()
        activity.viewModel.selectedFileNames.clear()
        activity.viewModel.onAttachmentsCleared()
        activity.stateView.hideState()
        // The adapter keeps its own attachments list, so it is reached through the recycler inside
        // the attachment view and cleared separately.
        val recycler = activity.attachmentListView.findCachedViewById(R.id.caf_recyclerView) as RecyclerView
        val adapter = recycler.adapter as CustomAttachmentFileAdapter
        adapter.attachments.clear()
        // Without this notification the recycler would keep showing the removed items.
        adapter.notifyDataSetChanged()
        activity.updateAttachmentIcon()
    }
}
