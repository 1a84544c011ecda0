/*
 * Holds the task history card binding. DEFAULT_TYPE 0 is the view type CategoryAdapter gives
 * category rows; task history rows use 2.
 */
package app.kpi3

import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.databinding.TaskHistoryBinding

class TaskHistoryViewHolder(
    val binding: TaskHistoryBinding,
    val onTaskHistoryClick: (() -> Unit)?,
    val showTaskHistory: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_TYPE = 0
    }
}
