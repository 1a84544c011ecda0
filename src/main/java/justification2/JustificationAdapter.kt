/*
 * Lists justification options in a RecyclerView with one selected row at a time. Binding shows
 * each option's description and reapplies selection to options already marked clicked. It also
 * attaches a debounced click that drops canSelect, calls onReset, then selects the row with
 * animation. The adapter-level selectedView, selectedItem and selectedPosition are shared by all
 * holders, so selectItem can restore the previous row before marking the new one. When the
 * animated background ends, SelectionAnimationCallback sets canSelect back and runs onNextClick.
 * Diffing treats options with equal keys as the same item and compares contents by equality.
 */
package justification2

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.animation.ViewAnimations.setDebouncedClickListener
import app.landavia.MelreRioOption
import com.priratra.beesforce.R
import ui.binding.JustificationItemBinding

class JustificationAdapter(
    val onNextClick: () -> Unit,
    private val onReset: () -> Unit
) : ListAdapter<MelreRioOption, JustificationAdapter.JustificationViewHolder>(
    DIFF_CALLBACK
) {

    private lateinit var binding: JustificationItemBinding
    private var selectedView: View? = null
    var selectedItem: MelreRioOption? = null
    /**
     * Position of the last selected row; NO_POSITION until a row has been selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Set false on a tap and back to true by SelectionAnimationCallback at animation end, so taps
     * during a selection animation are dropped.
     */
    internal var canSelect: Boolean = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): JustificationViewHolder {
        binding = JustificationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return JustificationViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: JustificationViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.binding.labelText.text = item.description
        val view = holder.itemView
        if (item.isClicked) {
            // Restores a stored selection without animation, so no end callback runs and
            // onNextClick isn't triggered on rebind.
            holder.selectItem(view, item, position, false)
        }
        view.setDebouncedClickListener { clickedView ->
            if (canSelect) {
                canSelect = false
                if (clickedView != null) {
                    onReset.invoke()
                    holder.selectItem(clickedView, item, position, true)
                }
            }
        }
        // The row at the stored selected position becomes the current selection again; every other
        // row's option loses its clicked flag.
        val isSelected = when (holder.bindingAdapterPosition) {
            selectedPosition -> {
                selectedItem?.isClicked = true
                selectedView = view
                selectedItem = item
                true
            }

            else -> {
                item.isClicked = false
                false
            }
        }
        view.isSelected = isSelected
    }

    inner class JustificationViewHolder(val binding: JustificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun selectItem(view: View, item: MelreRioOption, position: Int, animate: Boolean) {
            // Deselects the previous row's view and option only when the tapped view isn't already
            // selected.
            if (!view.isSelected) {
                selectedView?.isSelected = false
                selectedItem?.isClicked = false
            }
            // The previous row gets its neutral background and arrow icon back before this row
            // switches to the animated background and check icon.
            selectedView?.findViewById<ConstraintLayout>(R.id.relativeLayout_item_row)
                ?.setBackgroundResource(R.color.color_neutral_01)
            selectedView?.findViewById<ImageView>(R.id.imageView_item_img)
                ?.setImageResource(R.drawable.ic_arrow_right)
            // Both flags are toggled, not set, so the result depends on the view's state on entry.
            view.isSelected = !view.isSelected
            item.isClicked = !item.isClicked
            selectedPosition = position
            selectedView = view
            selectedItem = item
            binding.relativeLayoutItemRow.setBackgroundResource(
                R.drawable.justification_anim_list_click
            )
            binding.imageView.setImageResource(R.drawable.ic_check)
            val background = binding.relativeLayoutItemRow.background
            (background as? AnimatedVectorDrawable)?.let { drawable ->
                drawable.start()
                if (animate) {
                    drawable.clearAnimationCallbacks()
                    drawable.registerAnimationCallback(
                        SelectionAnimationCallback(this@JustificationAdapter)
                    )
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MelreRioOption>() {

            override fun areItemsTheSame(
                oldItem: MelreRioOption,
                newItem: MelreRioOption
            ): Boolean {
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(
                oldItem: MelreRioOption,
                newItem: MelreRioOption
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
