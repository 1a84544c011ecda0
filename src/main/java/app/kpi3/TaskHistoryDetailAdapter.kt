/*
 * Lists the accounts of a task history entry, showing each account's name and a code line built
 * from its account ID. Rows are drawn from the items property. Every row's click goes to a
 * callback fixed when the view holder is created.
 */
package app.kpi3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.kpi3.databinding.TaskHistoryDetailPdvItemLayoutBinding
import bdr2.BdrTaskHistoryAccountModel
import com.priratra.beesforce.R

class TaskHistoryDetailAdapter :
    ListAdapter<BdrTaskHistoryAccountModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Equality of whole objects decides both checks, so an account whose fields change is seen
         * as a new item rather than an update.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BdrTaskHistoryAccountModel>() {
            override fun areItemsTheSame(
                oldItem: BdrTaskHistoryAccountModel, newItem: BdrTaskHistoryAccountModel
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: BdrTaskHistoryAccountModel, newItem: BdrTaskHistoryAccountModel
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Replaced on every onCreateViewHolder, so it only refers to the most recently inflated row.
     * onBindViewHolder uses each holder's own binding instead.
     */
    var binding: TaskHistoryDetailPdvItemLayoutBinding? = null

    var items: List<BdrTaskHistoryAccountModel> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TaskHistoryDetailViewHolder
        val item = items[position]
        val binding = holder.binding
        binding.apply {
            textViewTitle.text = item.name
            // The resource text is used as a format pattern, with the account ID as its single
            // argument.
            textViewCode.text = String.format(root.context.getString(R.string.text_view_cod), item.accountId)
            root.setOnClickListener {
                holder.onItemClick.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The new binding is stored in the field and then passed to the holder with !!. The
        // assertion cannot fail because the assignment happens just before it in the same call.
        binding = TaskHistoryDetailPdvItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Item clicks have no action here
        return TaskHistoryDetailViewHolder(binding!!, onItemClick = { })
    }
}
