/*
 * Contract for fetching task history remotely, by account ids or all.
 */
package history

import app.taskhistory4.TaskHistoryModel

interface TaskHistoryRemoteSource {
    suspend fun getListTaskHistoryByAccountId(ids: List<String>): Result<List<TaskHistoryModel>>
    suspend fun getAll(): List<TaskHistoryModel>
}
