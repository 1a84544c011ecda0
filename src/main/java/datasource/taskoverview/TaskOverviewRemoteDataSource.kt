/*
 * Declares the remote source that supplies task overview models.
 */
package datasource.taskoverview

import taskoverview.TaskOverviewModel

interface TaskOverviewRemoteDataSource {

    suspend fun getTasksOverview(): List<TaskOverviewModel>
}
