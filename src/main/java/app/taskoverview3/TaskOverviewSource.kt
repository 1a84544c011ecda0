package app.taskoverview3

import taskoverview.TaskOverviewModel

/**
 * Representation of a Task Overview data source
 */
interface TaskOverviewSource {

    /**
     * Fetch the task overview items
     */
    suspend fun fetchTasks(): List<TaskOverviewModel>
}
