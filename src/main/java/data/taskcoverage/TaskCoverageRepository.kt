/*
 * Implements the coverage data source. Coverage tasks are fetched from the remote source and
 * written over the local copy for that subtype. Previous-screen reads and updates go straight to
 * the local source.
 */
package data.taskcoverage

import app.survey.task.TaskCategory
import ontap.taskcoverage.TaskCoverageLocalSource
import ontap.taskcoverage.TaskCoverageRemoteSource

class TaskCoverageRepository(
    private val remoteDataSource: TaskCoverageRemoteSource,
    private val localDataSource: TaskCoverageLocalSource,
) : TaskCoverageDataSource {

    override suspend fun getCoverageTasksBySubType(subType: TaskCategory) {
        // The filter checks only subType, so it keeps every task when subType is in
        // volumeCoverageSubTypes and keeps none otherwise.
        val coverageTaskModelList = remoteDataSource.getCoverageTasksBySubType(subType)
            .filter { task ->
                TaskCategory.volumeCoverageSubTypes.contains(subType)
            }
        // An empty list is still passed on, together with its subType.
        localDataSource.deleteAndInsertCoverageTasks(ArrayList(coverageTaskModelList), subType)
    }

    override suspend fun getPreviousScreenName(screenName: String): String {
        return localDataSource.getPreviousScreenName(screenName)
    }

    override suspend fun updatePreviousScreenName(screenName: String, previousScreenName: String) {
        localDataSource.updatePreviousScreenName(screenName, previousScreenName)
    }
}
