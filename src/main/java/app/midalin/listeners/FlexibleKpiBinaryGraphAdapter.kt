/*
 * Shows a list of ZenteTecItemModel rows. Each row shows its label, a check icon or a plain icon
 * depending on its checked flag, and a divider on every row but the last. ListAdapter diffs
 * submitted lists through BinaryGraphDiffCallback, which compares labels only.
 */
package app.midalin.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FlexibleKpiBinaryGraphItemsBinding
import extensions.hide
import extensions.show
import zentetec.model.ZenteTecItemModel

class FlexibleKpiBinaryGraphAdapter : ListAdapter<ZenteTecItemModel, FlexibleKpiBinaryGraphAdapter.BinaryGraphViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: BinaryGraphViewHolder, position: Int) {
        // With 3 items, positions 0 and 1 show the divider and position 2 hides it.
        val isLastItem = position == itemCount - 1
        val currentItem = getItem(position)

        holder.binding.apply {
            textFlexibleKpiItems.text = currentItem.label

            if (isLastItem.not()) {
                viewFlexibleKpiItems.show()
            }
            else {
                viewFlexibleKpiItems.hide()
            }

            // Exactly one of the two icons is visible: the check icon when the item is checked,
            // the plain icon otherwise.
            if (currentItem.checked) {
                iconItemsCheckFlexibleKpi.show()
                iconItemsFlexibleKpi.hide()
            }
            else {
                iconItemsFlexibleKpi.show()
                iconItemsCheckFlexibleKpi.hide()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BinaryGraphViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = FlexibleKpiBinaryGraphItemsBinding.inflate(inflater, parent, false)

        return BinaryGraphViewHolder(binding)
    }

    companion object {
        /**
         * One callback instance is shared by every instance of this adapter.
         */
        private val DIFF_CALLBACK = BinaryGraphDiffCallback()
    }

    class BinaryGraphDiffCallback: DiffUtil.ItemCallback<ZenteTecItemModel>() {
        override fun areItemsTheSame(oldItem: ZenteTecItemModel, newItem: ZenteTecItemModel): Boolean {
            return oldItem.label == newItem.label
        }

        /**
         * Contents compare labels only, so a change in checked alone between two submitted lists
         * is not reported as a change and does not rebind the row.
         */
        override fun areContentsTheSame(oldItem: ZenteTecItemModel, newItem: ZenteTecItemModel): Boolean {
            return oldItem.label == newItem.label
        }

    }

    class BinaryGraphViewHolder(val binding: FlexibleKpiBinaryGraphItemsBinding) : RecyclerView.ViewHolder(binding.root)
}
