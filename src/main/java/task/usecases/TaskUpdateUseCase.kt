package task.usecases

import app.survey.task.TaskCategory

interface TaskUpdateUseCase {
    /**
     * Passes the visit ids and the task sub types to the local store.
     */
    suspend operator fun invoke(
        vararg visitIds: String,
        subTypes: List<TaskCategory>,
    )
}
