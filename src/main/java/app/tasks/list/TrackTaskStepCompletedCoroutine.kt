package app.tasks.list

import app.state.ApiResultError
import app.survey.task.TaskModel
import com.priratra.ontap.common.log.Logger
import kotlinx.coroutines.withContext

/**
 * A task finished by a swipe: it is marked answered in the visit at executedDate, then its one
 * step is tracked as completed at stepIndex. A failed update is logged and tracks nothing.
 */
suspend fun trackTaskStepCompletedCoroutine(
    viewModel: TaskViewModel,
    taskModel: TaskModel,
    visitId: String,
    executedDate: String,
    stepIndex: Int,
) {
    val result = withContext(viewModel.ioDispatcher) {
        viewModel.updateTaskToAnsweredUseCase(taskModel.id, visitId, executedDate)
    }
    if (result is ApiResultError<*>) {
        Logger.e("TaskViewModel", result.errorMessage)
        return
    }
    viewModel.analyticsEvents.trackTaskStepCompleted(
        taskModel,
        null,
        stepIndex,
        1,
        viewModel.visitLiveData.value?.account?.name,
        viewModel.visitLiveData.value?.account?.challengeId,
        taskModel.name,
    )
}
