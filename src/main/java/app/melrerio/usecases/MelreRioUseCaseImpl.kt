/*
 * Marks a visit's tasks as sent by passing the ids, categories and visit id on to the local task
 * data source.
 */
package app.melrerio.usecases

import app.survey.task.TaskCategory
import app.tasks2.TaskLocalDataSource

class MelreRioUseCaseImpl(
    private val repository: TaskLocalDataSource
) : MelreRioSaver {

    override suspend fun saveTasks(
        taskIds: Array<String>,
        taskCategories: List<TaskCategory>,
        visitId: String
    ) {
        // copyOf hands over a new array, so the data source and the caller never share one array.
        repository.markTasksAsSent(taskIds.copyOf(), taskCategories, visitId)
    }

}
