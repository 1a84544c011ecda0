package checkin.usecases

import app.survey.task.TaskModel

/**
 * Looks up one task by id; null when none is returned.
 */
interface GetTaskUseCase {
    suspend fun getTask(id: String): TaskModel?
}
