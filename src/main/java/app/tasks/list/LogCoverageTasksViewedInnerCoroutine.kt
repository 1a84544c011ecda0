/*
 * Sends a coverage-tasks-viewed analytics event with the current visit's account and visit fields.
 * When the visit has a visitId, it first summarizes that visit's tasks limited to the volume
 * coverage subtypes and passes their allTasks value; otherwise it passes null for the task data.
 */
package app.tasks.list

import kotlinx.coroutines.CoroutineScope
import app.survey.task.TaskCategory

class LogCoverageTasksViewedInnerCoroutine(private val viewModel: TaskViewModel) {

    suspend fun run(scope: CoroutineScope) {
        val tracker = viewModel.analyticsEvents
        val accId = viewModel.visitLiveData.value?.accountId
        val accName = viewModel.visitLiveData.value?.account?.name
        val visId = viewModel.visitLiveData.value?.visitId
        val accChallengeId = viewModel.visitLiveData.value?.account?.challengeId
        val visitId = viewModel.visitLiveData.value?.visitId

        // visId and visitId read the same property, and only visitId is null-checked, so summarize
        // always receives a non-null id.
        if (visitId == null) {
            tracker.trackCoverageTasksViewed(null, accId, accName, visId, accChallengeId)
            return
        }

        val coverageSubTypes = TaskCategory.volumeCoverageSubTypes
        val taskModel = viewModel.countSummaryTasksModelUseCase.summarize(visitId, coverageSubTypes)
        tracker.trackCoverageTasksViewed(taskModel.allTasks, accId, accName, visId, accChallengeId)
    }
}
