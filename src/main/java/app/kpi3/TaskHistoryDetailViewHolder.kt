/*
 * Keeps a row's binding and its click callback. The callback cannot be null, so the adapter
 * invokes it directly with the bound account.
 */
package app.kpi3

import androidx.recyclerview.widget.RecyclerView
import app.kpi3.databinding.TaskHistoryDetailPdvItemLayoutBinding
import bdr2.BdrTaskHistoryAccountModel

class TaskHistoryDetailViewHolder(
    val binding: TaskHistoryDetailPdvItemLayoutBinding,
    val onItemClick: (BdrTaskHistoryAccountModel) -> Unit
) : RecyclerView.ViewHolder(binding.root)
