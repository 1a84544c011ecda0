/*
 * Keeps the close button, image and loading area from an attachment item binding, so each bind
 * reaches them without repeated lookups.
 */
package app.ui.lists

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.bindings2.AttachmentItemBinding

class AttachmentViewHolder(binding: AttachmentItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    @JvmField
    val closeButton: ImageView = binding.cafClose
    val imageView: ImageView = binding.cafImage
    val loadingArea: ConstraintLayout = binding.cafLoadingArea
}
