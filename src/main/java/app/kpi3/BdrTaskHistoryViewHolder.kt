/*
 * Holds the row binding and the optional click callback that the task history adapter invokes with
 * the bound entry.
 */
package app.kpi3

import androidx.recyclerview.widget.RecyclerView
import app.kpi3.databinding.ItemBdrTaskHistoryBinding
import bdr2.BdrTaskHistoryModel

class BdrTaskHistoryViewHolder(
    val binding: ItemBdrTaskHistoryBinding,
    val onItemClick: ((BdrTaskHistoryModel) -> Unit)?
) : RecyclerView.ViewHolder(binding.root)
