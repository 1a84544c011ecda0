/*
 * Finds a task-history entry whose name, task type name and category name all match, and posts it
 * to the task-detail live data, or null when none does.
 */
package app.profile

import bdr2.BdrTaskHistoryModel
import kotlinx.coroutines.withContext

class SelectTaskHistoryJob(
    private val viewModel: ProfileViewModel,
    private val taskName: String, private val taskType: String, private val category: String
) {
    suspend fun run() {
        withContext(viewModel.dispatcherIo) {
            TaskHistoryMatcher(viewModel, taskName, taskType, category).match()
        }
    }

    private class TaskHistoryMatcher(
        private val viewModel: ProfileViewModel,
        private val taskName: String, private val taskType: String, private val category: String
    ) {
        suspend fun match() {
            // Reuses the already loaded history when present; otherwise fetches it again without
            // storing that result.
            val taskHistory = viewModel.userBdrDetail.value ?: viewModel.getTaskHistoryUseCase()
            val taskHistories = ArrayList<BdrTaskHistoryModel>()
            // Open tasks are searched before effective and non-effective ones, so with duplicates
            // the first open match wins.
            taskHistory?.openTasks?.let { taskHistories.addAll(it) }
            taskHistory?.effectiveTasks?.let { taskHistories.addAll(it) }
            taskHistory?.nonEffectiveTasks?.let { taskHistories.addAll(it) }
            var targetTask: BdrTaskHistoryModel? = null
            for (t in taskHistories)
                if ((t.name == taskName) && (t.taskType.name == taskType) && (t.category.name == category)) {
                    targetTask = t
                    break
                }
            viewModel.taskHistoryDetail.postValue(targetTask)
        }
    }
}
