/*
 * RecyclerView adapter that shows each justification option as a row with a label and an optional
 * sub-label. The row whose option equals selectedItem gets the check icon and the animated
 * background. onCreateViewHolder builds the binding by hand and fails fast if a child view is
 * missing. onBindViewHolder fills the row and attaches an ItemClickAction. selectedItem,
 * selectedView and animationPending are read and written by ItemClickAction and
 * JustificationAnimationCallback, which also call onJustify and onReset.
 */
package app.endroute.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.animation.ViewAnimations.setDebouncedClickListener
import app.ui.binding2.ItemJustificationBinding
import com.priratra.beesforce.R
import app.endroute.model.EndRouteJustificationOption

class JustificationAdapter(
    private val items: List<EndRouteJustificationOption>?,
    var selectedItem: EndRouteJustificationOption?,
    val onJustify: JustifyCurrentVisitAction,
    val onReset: ResetFlagAction,
) : RecyclerView.Adapter<JustificationAdapter.JustificationViewHolder>() {

    /**
     * Row view currently shown as selected. It is set when a bound row matches selectedItem and on
     * each accepted click, and stays null until then.
     */
    var selectedView: View? = null
    /**
     * Keeps only the binding from the latest onCreateViewHolder call. Binding rows uses each
     * holder's own binding instead.
     */
    lateinit var binding: ItemJustificationBinding
    /**
     * Starts true so the first click is accepted. It is false from an accepted click until that
     * click's animation ends.
     */
    var animationPending: Boolean = true

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: JustificationViewHolder, position: Int) {
        // A null list means no rows, matching the zero that getItemCount reports.
        val justificationOption = items?.get(position) ?: return
        holder.binding.textViewItemLabel.text = justificationOption.description
        // The sub-label is hidden for a null or empty extraDescription and shown otherwise.
        // Setting visibility both ways resets recycled rows.
        if (justificationOption.extraDescription.isNullOrEmpty()) {
            holder.binding.textViewSubItemLabel.visibility = View.GONE
        } else {
            holder.binding.textViewSubItemLabel.visibility = View.VISIBLE
            holder.binding.textViewSubItemLabel.text = justificationOption.extraDescription.toString()
        }
        holder.itemView.apply {
            // A fresh action is built on every bind and captures this holder and option, so a
            // recycled view acts for its current item.
            setDebouncedClickListener(ItemClickAction(this@JustificationAdapter, holder, justificationOption))
            // The comparison uses ==, so the option's equals decides which row counts as selected.
            if (justificationOption == selectedItem) {
                holder.binding.relativeLayoutItemRow.apply {
                    setBackgroundResource(R.drawable.justification_anim_list_click)
                    holder.binding.imageView.setImageResource(R.drawable.ic_check)
                }
                isSelected = true
                // Rows that do not match leave selectedView as it is, so it keeps the last
                // matching view.
                selectedView = holder.itemView
            } else {
                holder.binding.relativeLayoutItemRow.setBackgroundResource(R.color.color_neutral_01)
                holder.binding.imageView.setImageResource(R.drawable.ic_arrow_right)
                isSelected = false
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): JustificationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_end_route_justification,
            parent,
            false
        )
        // Look up each child view and report the first one missing from the layout
        var missingId = R.id.imageView_item_img
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView_item_img)
        if (imageView != null) {
            // Each successful lookup moves missingId on to the next required view. When the chain
            // stops, missingId names the first absent view; for example, a layout lacking only
            // textView_item_label reports that id.
            missingId = R.id.relativeLayout_item_row
            val itemRow = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.relativeLayout_item_row)
            if (itemRow != null) {
                missingId = R.id.textView_item_label
                val itemLabel = ViewBindings.findChildViewById<TextView>(view, R.id.textView_item_label)
                if (itemLabel != null) {
                    missingId = R.id.textView_sub_item_label
                    val subItemLabel = ViewBindings.findChildViewById<TextView>(view, R.id.textView_sub_item_label)
                    if (subItemLabel != null) {
                        // The cast needs the inflated root to be a ConstraintLayout; any other
                        // root type throws ClassCastException.
                        binding = ItemJustificationBinding(
                            view as ConstraintLayout,
                            imageView,
                            itemRow,
                            itemLabel,
                            subItemLabel
                        )
                        return JustificationViewHolder(binding)
                    }
                }
            }
        }
        // Reached only after a lookup returned null. The message holds missingId's full resource
        // name.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }

    inner class JustificationViewHolder(
        val binding: ItemJustificationBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
