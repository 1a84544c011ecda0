/*
 * Implements the remote source by fetching overview DTOs from OverviewApi and mapping each one to
 * a TaskOverviewModel, so an empty response yields an empty list.
 */
package datasource.taskoverview

import api.tasks.OverviewApi
import app.taskoverview.toModel
import taskoverview.TaskOverviewModel

class TaskOverviewRemoteDataSourceImpl(private val taskOverviewClient: OverviewApi) : TaskOverviewRemoteDataSource {

    override suspend fun getTasksOverview(): List<TaskOverviewModel> {
        val dtoList = taskOverviewClient.fetchOverview()
        return dtoList.map { it.toModel() }
    }
}
