/*
 * On each call, builds an UpdateTaskEndRouteFinishedCoroutine from the sub types, the local data
 * source and the spread visit ids, and runs it at once.
 */
package task.usecases

import app.survey.datasource.TaskLocalDataSource
import app.survey.datasource.UpdateTaskEndRouteFinishedCoroutine
import app.survey.task.TaskCategory

class TaskUpdateUseCaseImpl(
    private val taskRepository: TaskLocalDataSource,
) : TaskUpdateUseCase {
    override suspend operator fun invoke(
        vararg visitIds: String,
        subTypes: List<TaskCategory>,
    ) {
        // The visits' tasks of these sub types are flagged route-finished.
        UpdateTaskEndRouteFinishedCoroutine(subTypes, taskRepository, *visitIds)()
    }
}
