/*
 * Shows attachment images in a RecyclerView, each with a loading area and a close button. The
 * adapter owns the attachments list, and both the item count and every bind read it directly.
 * onCreateViewHolder inflates the item layout and checks each required child before building the
 * binding that the holder copies its views from. onBindViewHolder then fills those views and
 * attaches a close listener built from the adapter, the attachment and its position.
 */
package app.ui.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.dranero.android.crs.model.welnono.AttachmentFile
import com.bumptech.glide.Glide
import ui.bindings2.AttachmentItemBinding

class AttachmentAdapter(val context: Context) :
    RecyclerView.Adapter<AttachmentViewHolder>() {
    /**
     * This is the backing list for the count and for every bind; after changing it, callers notify
     * the adapter so that rows are redrawn.
     */
    @JvmField
    val attachments: ArrayList<AttachmentFile> = ArrayList<AttachmentFile>()

    /** Told of each attachment that its close button removed, with the position it had. */
    var onAttachmentRemoved: ((AttachmentFile, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return attachments.size
    }

    override fun onBindViewHolder(
        holder: AttachmentViewHolder,
        position: Int
    ) {
        val attachment = attachments[position]
        // The loading area shows only while the attachment reports isLoading, and GONE keeps it
        // from taking space otherwise.
        holder.loadingArea.visibility = if (attachment.isLoading) View.VISIBLE else View.GONE
        // Glide decodes the attachment's image bytes into the holder's image view, scoped to the
        // adapter's context.
        Glide.with(context)
            .load(attachment.imgByteArray)
            .into(holder.imageView)

        // The listener captures the position as it was at bind time, and each rebind replaces the
        // holder's previous listener.
        val closeButtonListener =
            AttachmentClickListener(
                this,
                attachments[position],
                position
            )
        holder.closeButton.setOnClickListener(closeButtonListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachmentViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.custom_attachment_item,
            parent,
            false
        )
        // Id of the first required view not found, reported in the error below.
        var missingId = R.id.caf_close
        // Each required child is looked up in turn, and missingId is advanced before each lookup,
        // so a layout lacking caf_image reports caf_image rather than caf_close.
        val closeButton = ViewBindings.findChildViewById<ImageView>(itemView, R.id.caf_close)
        if (closeButton != null) {
            missingId = R.id.caf_image
            val imageView = ViewBindings.findChildViewById<ImageView>(itemView, R.id.caf_image)
            if (imageView != null) {
                missingId = R.id.caf_loading_area
                val loadingArea =
                    ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.caf_loading_area)
                if (loadingArea != null) {
                    missingId = com.instabug.all.R.id.progressBar
                    // The progress bar only has to be present; it is not kept.
                    if (ViewBindings.findChildViewById<ProgressBar>(
                            itemView,
                            com.instabug.all.R.id.progressBar
                        ) != null
                    ) {
                        // The inflated root must be a ConstraintLayout for this cast to succeed.
                        val binding = AttachmentItemBinding(
                            itemView as ConstraintLayout,
                            closeButton,
                            imageView,
                            loadingArea
                        )

                        return AttachmentViewHolder(binding)
                    }
                }
            }
        }
        // This is reached only when a lookup failed, and the resource name of missingId tells
        // which view the layout lacks.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
