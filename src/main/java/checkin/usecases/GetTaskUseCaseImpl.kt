/*
 * Returns the task list, or null, that the local task data source's deleteTaskById call gives for
 * the id.
 */
package checkin.usecases

import app.tasks2.TaskLocalDataSource
import app.survey.task.TaskModel

class GetTaskUseCaseImpl constructor(
    private val taskRepository: TaskLocalDataSource
) : GetTaskUseCase {

    override suspend fun getTask(id: String): List<TaskModel>? {
        return taskRepository.deleteTaskById(id)
    }
}
