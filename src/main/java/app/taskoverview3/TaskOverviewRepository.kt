package app.taskoverview3

import datasource.taskoverview.TaskOverviewLocalDataSource

/**
 * Implementation of [TaskOverviewSource] which fetches its entities from the [localDataSource].
 */
class TaskOverviewRepository(private val localDataSource: TaskOverviewLocalDataSource) : TaskOverviewSource {
    /**
     * Reads every entity from the local data source; nothing is fetched remotely.
     */
    override suspend fun fetchTasks() = localDataSource.selectAll()
}
