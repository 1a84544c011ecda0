package app.ui.lists

import android.view.View
import com.dranero.android.crs.model.welnono.AttachmentFile

/**
 * The close button of one attachment row: removes that attachment from the list.
 */
class AttachmentClickListener(
    val adapter: AttachmentAdapter,
    val attachment: AttachmentFile,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.attachments.remove(attachment)) {
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(position, adapter.attachments.size - position)
            adapter.onAttachmentRemoved?.invoke(attachment, position)
        }
    }
}
