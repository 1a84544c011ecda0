/*
 * Room-backed local store for task history: every read and write goes through TaskHistoryDao,
 * converting between models and entities, and writes run under updateScope's coroutine context. A
 * successful deleteAndInsert also stores the current time in TaskHistoryPrefs, which
 * getLastUpdatedDate reads back.
 */
package history

import app.room.utils.handleRoomStateReturn
import app.room.utils.isThereErrorOnDeleteAndInsertAll
import app.task.mapper.toModel
import app.taskhistory4.toEntity
import app.taskhistory4.TaskHistoryHeaderModel
import app.taskhistory4.TaskHistoryModel
import app.taskhistory5.TaskHistoryPrefs
import com.priratra.ontap.datasource.taskhistory.dao.TaskHistoryDao
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.state.AnyRoomStateResult as RoomStateResult

/**
 * Preference key holding the epoch milliseconds of the last successful deleteAndInsert.
 */
const val KEY_TASK_HISTORY_LAST_UPDATED_DATE = "KEY_TASK_HISTORY_LAST_UPDATED_DATE"

class TaskHistoryLocalDataSource(
    private val taskHistoryDao: TaskHistoryDao,
    private val updateScope: CoroutineScope,
    private val sharedPreferences: TaskHistoryPrefs,
) : TaskHistoryLocalSource {

    override fun getLastUpdatedDate(): Long =
        sharedPreferences.getLong(KEY_TASK_HISTORY_LAST_UPDATED_DATE)

    override suspend fun insertAll(entries: List<TaskHistoryModel>) {
        // The DAO write runs under updateScope's coroutine context rather than the caller's.
        withContext(updateScope.coroutineContext) {
            taskHistoryDao.insertAll(entries.map { it.toEntity() })
        }
    }

    override suspend fun getListTaskHistoryHeaderByAccountId(ids: List<String>): List<TaskHistoryHeaderModel> {
        val result = mutableListOf<TaskHistoryHeaderModel>()
        // Queries one account at a time and appends the results in the order of ids, so an empty
        // ids list gives an empty result.
        for (id in ids) {
            val action = taskHistoryDao.getListTaskHistoryHeaderByAccountId(id).map {
                it.toModel()
            }
            result.addAll(action)
        }

        return result
    }

    /**
     * Uses the same DAO query and mapping as getListTaskHistoryByAccountId.
     */
    override suspend fun getTaskHistoryWithoutCoins(id: String): List<TaskHistoryModel> =
        taskHistoryDao.getListTaskHistoryByAccountId(id).map {
            it.toModel()
        }

    override suspend fun deleteAndInsert(entries: List<TaskHistoryModel>): RoomStateResult {
        // The DAO result and entries go to isThereErrorOnDeleteAndInsertAll, and the boolean it
        // returns decides both the timestamp update and the returned state.
        val isError = withContext(updateScope.coroutineContext) {
            val savingResult =
                taskHistoryDao.deleteAndInsert(entries.map { it.toEntity() })

            isThereErrorOnDeleteAndInsertAll(
                "TaskHistoryLocalDataSource",
                savingResult,
                entries
            )
        }

        // The last-updated timestamp is only stored after a successful save
        if (!isError) {
            sharedPreferences.saveLong(
                KEY_TASK_HISTORY_LAST_UPDATED_DATE,
                Instant.now().toEpochMilli()
            )
        }

        return handleRoomStateReturn(isError)
    }

    override suspend fun getListTaskHistoryByAccountId(accountID: String) =
        taskHistoryDao.getListTaskHistoryByAccountId(accountID).map {
            it.toModel()
        }
}
