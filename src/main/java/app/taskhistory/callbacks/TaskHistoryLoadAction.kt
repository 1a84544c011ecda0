/*
 * Callback that starts a task history sync through the fragment's view model without blocking the
 * caller.
 */
package app.taskhistory.callbacks

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.tasks.taskhistory.TaskHistoryRevampFragment
import kotlinx.coroutines.launch

class TaskHistoryLoadAction(
    private val fragment: TaskHistoryRevampFragment
) : (() -> Unit) {
    override fun invoke() {
        fragment.apply {
            // Launching in viewModelScope ties the sync to the view model's lifetime, so it is
            // cancelled when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.triggerTaskHistorySync()
            }
        }
    }
}
