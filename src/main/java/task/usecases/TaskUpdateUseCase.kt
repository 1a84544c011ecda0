package task.usecases

import app.survey.task.TaskModel

interface TaskUpdateUseCase {
    /**
     * Passes status values and the tasks to remove to the local store.
     */
    suspend fun updateTasks(
        taskStatuses: Array<String>,
        tasksToRemove: List<TaskModel>,
    )
}
