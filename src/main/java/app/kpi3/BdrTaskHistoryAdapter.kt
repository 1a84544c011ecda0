/*
 * Shows a list of BdrTaskHistoryModel entries. Each row has a status icon, the entry name and a
 * count of its accounts. Rows come from the items property rather than the list held by the
 * ListAdapter base, and getItemCount reports the size of items. The click callback is read from
 * the adapter when a view holder is created. The shared status is read each time a row is bound.
 */
package app.kpi3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.kpi3.databinding.ItemBdrTaskHistoryBinding
import bdr2.BdrTaskHistoryModel
import com.priratra.beesforce.R

class BdrTaskHistoryAdapter :
    ListAdapter<BdrTaskHistoryModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks compare whole objects with ==, so an entry whose fields change counts as a
         * different item rather than an updated one.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BdrTaskHistoryModel>() {
            override fun areItemsTheSame(
                oldItem: BdrTaskHistoryModel, newItem: BdrTaskHistoryModel
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: BdrTaskHistoryModel, newItem: BdrTaskHistoryModel
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Copied into each view holder when that holder is created, so it must be set before the list
     * creates its rows. Changing it later reaches only holders made after the change.
     */
    var onItemClick: ((BdrTaskHistoryModel) -> Unit)? = null

    var items: List<BdrTaskHistoryModel> = listOf()

    override fun getItemCount(): Int = items.size

    /**
     * One status applies to every row: 0 and any unknown value show the store icon, 1 the success
     * icon and 2 the error icon. Changing it does not by itself redraw rows that are already
     * bound.
     */
    var status = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BdrTaskHistoryViewHolder
        val item = items[position]
        val status = status
        val binding = holder.binding
        binding.apply {
            root.setOnClickListener {
                holder.onItemClick?.invoke(item)
            }
            when (status) {
                0 -> imageViewInfoIndicator.setImageResource(R.drawable.ic_store)
                1 -> imageViewInfoIndicator.setImageResource(R.drawable.ic_success)
                2 -> imageViewInfoIndicator.setImageResource(R.drawable.ic_error)
                else -> imageViewInfoIndicator.setImageResource(R.drawable.ic_store)
            }
            textViewTitle.text = item.name
            // The account count is passed as a string, so an entry with three account IDs fills
            // the template with "3".
            textViewPdvCount.text = root.context.getString(R.string.task_history_bdr_count, item.accountIds.size.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BdrTaskHistoryViewHolder(ItemBdrTaskHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemClick)
    }

}
