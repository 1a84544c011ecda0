/*
 * Click handler for one justification row. It strips the previous row's highlight, gives this row
 * the check icon and the animated background, and starts that animation. animationPending is a
 * gate shared with the adapter: an accepted click closes it, and JustificationAnimationCallback
 * reopens it when the animation ends and then justifies. The clicked view becomes the adapter's
 * selectedView.
 */
package app.endroute.ui

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratra.beesforce.R
import app.endroute.model.EndRouteJustificationOption

class ItemClickAction(
    private val adapter: JustificationAdapter,
    private val holder: JustificationAdapter.JustificationViewHolder,
    private val item: EndRouteJustificationOption
) : (View?) -> Unit {
    override fun invoke(itemView: View?) {
        // Ignore clicks while the selection animation of a previous click is running
        if (!adapter.animationPending) return
        adapter.animationPending = false
        itemView?.run {
            // onReset runs on every accepted click, before any selection state changes.
            adapter.onReset()
            // The old view is deselected only when this view was not already the selected one.
            if (!isSelected) {
                adapter.selectedView?.isSelected = false
            }
            // Restores the neutral background and arrow icon on the previous row. While
            // selectedView is still null, these calls are skipped.
            adapter.selectedView?.findViewById<ConstraintLayout>(R.id.relativeLayout_item_row)
                ?.setBackgroundResource(R.color.color_neutral_01)
            adapter.selectedView?.findViewById<ImageView>(R.id.imageView_item_img)
                ?.setImageResource(R.drawable.ic_arrow_right)
            holder.binding.relativeLayoutItemRow.apply {
                setBackgroundResource(R.drawable.justification_anim_list_click)
                holder.binding.imageView.setImageResource(R.drawable.ic_check)
                (background as? AnimatedVectorDrawable)?.let { drawable ->
                    drawable.start()
                    // Removing earlier callbacks before registering means only this item's
                    // callback reacts when the animation ends.
                    drawable.clearAnimationCallbacks()
                    drawable.registerAnimationCallback(
                        JustificationAnimationCallback(adapter, item)
                    )
                }
            }
            // Flips this view's selected state after the previous view has been handled.
            isSelected = !isSelected
            adapter.selectedView = this
        }
    }
}
