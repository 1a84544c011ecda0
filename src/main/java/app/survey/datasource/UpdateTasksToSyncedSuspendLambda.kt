/*
 * Marks the given task ids as synced through the local task DAO, one chunk at a time, logging
 * rather than throwing when a chunk's update reports failure.
 */
package app.survey.datasource

import com.priratra.ontap.common.log.Logger

internal class UpdateTasksToSyncedSuspendLambda(
    private val localDataSource: TaskLocalDataSource,
    private val taskIds: List<String>
) {
    internal suspend operator fun invoke() {
        Logger.d("TasksLocalDataSource", "Running updateTasksToSynced taskIds $taskIds")
        // Task ids are sent to the DAO in chunks
        for (chunk in taskIds.chunked(SQLITE_MAX_VARIABLE_NUMBER_LIMIT)) {
            val updateTasksToSyncedResult = localDataSource.taskDao.updateTasksToSynced(chunk)
            // A -1 result is only logged, and the remaining chunks still run.
            if (updateTasksToSyncedResult == -1) {
                Logger.e("TasksLocalDataSource", "Error updateTasksToSynced taskIds chunk $chunk")
            }
        }
    }
}
