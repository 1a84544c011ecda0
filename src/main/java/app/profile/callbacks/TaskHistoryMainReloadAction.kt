/*
 * Reload handler for TaskHistoryMainActivity that runs TriggerTaskHistorySyncJob in the tasks view
 * model's scope on its dispatcherIo, so the job is tied to the view model.
 */
package app.profile.callbacks

import androidx.lifecycle.viewModelScope
import app.profile.TriggerTaskHistorySyncJob
import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity
import kotlinx.coroutines.launch

class TaskHistoryMainReloadAction(
    private val activity: TaskHistoryMainActivity
) : Function0<Unit> {

    override fun invoke() {
            val viewModel = activity.tasksViewModel
            viewModel.viewModelScope.launch(viewModel.dispatcherIo) { TriggerTaskHistorySyncJob(viewModel).run() }
    }
}
