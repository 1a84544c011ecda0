package checkin.usecases

import app.tasks2.TaskModel

/**
 * Looks up one task by id; null when none is returned.
 */
interface GetTaskUseCase {
    suspend fun getTask(id: String): TaskModel?
}
