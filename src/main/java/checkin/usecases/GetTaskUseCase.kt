package checkin.usecases

import app.survey.task.TaskModel

/**
 * Looks up the tasks of a visit by its id (the check-in analytics count them); null when none is returned.
 */
interface GetTaskUseCase {
    suspend fun getTask(id: String): List<TaskModel>?
}
