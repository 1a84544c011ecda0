/*
 * Contract for local task history storage: lookups by account id, a bulk insert, a
 * delete-and-insert replacement that reports a RoomStateResult, and the last update time as a
 * Long.
 */
package history

import app.taskhistory4.TaskHistoryHeaderModel
import app.taskhistory4.TaskHistoryModel
import app.state.AnyRoomStateResult as RoomStateResult

interface TaskHistoryLocalSource {
    fun getLastUpdatedDate(): Long

    suspend fun insertAll(entries: List<TaskHistoryModel>)

    suspend fun getListTaskHistoryHeaderByAccountId(ids: List<String>): List<TaskHistoryHeaderModel>

    suspend fun getTaskHistoryWithoutCoins(id: String): List<TaskHistoryModel>

    suspend fun deleteAndInsert(entries: List<TaskHistoryModel>): RoomStateResult

    suspend fun getListTaskHistoryByAccountId(accountID: String): List<TaskHistoryModel>
}
