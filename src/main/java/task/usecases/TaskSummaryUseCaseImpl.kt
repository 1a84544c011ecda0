/*
 * Hands the visit id and the category list, null included, straight to the local data source and
 * returns its summary unchanged.
 */
package task.usecases

import app.tasks2.TaskLocalDataSource
import app.survey.task.CountSummaryTasksModel
import app.survey.task.TaskCategory

class TaskSummaryUseCaseImpl(
    private val taskRepository: TaskLocalDataSource,
) : TaskSummaryUseCase {
    override suspend fun summarize(
        visitId: String,
        status: List<TaskCategory>?,
    ): CountSummaryTasksModel {
        return taskRepository.getTasksWithStatus(visitId, status)
    }
}
