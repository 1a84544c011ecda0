/*
 * Room DAO for coverage tasks keyed by a date string. deleteAndInsert replaces one date's tasks
 * inside a transaction, working in batches capped by SQLITE_VARIABLE_LIMIT, and returns the delete
 * status together with the new row ids.
 */
package com.priratra.ontap.datasource.taskcoverage.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.coverage.model.CoverageTaskEntity
import app.sync.CoverageTaskSyncResult
import com.priratra.ontap.datasource.taskphoto.dao.SQLITE_VARIABLE_LIMIT

@Dao
interface CoverageTaskDao {
    /**
     * Sorted by taskType and then by taskId. getAllTaskCoverage returns the same rows without
     * sorting.
     */
    @Query("SELECT * FROM coverage_task_table where date = :date order by taskType, taskId asc ")
    suspend fun getTaskCoverage(date: String): List<CoverageTaskEntity>

    @Query("SELECT * FROM coverage_task_table where date = :date")
    suspend fun getAllTaskCoverage(date: String): List<CoverageTaskEntity>

    /**
     * With ABORT, a key clash throws, and inside deleteAndInsert that rolls back the whole swap,
     * deletes included.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertCoverageTasks(coverageTaskEntity: List<CoverageTaskEntity>): LongArray

    @Delete
    suspend fun deleteCoverageTasks(coverageTaskEntity: List<CoverageTaskEntity>): Int

    @Query("UPDATE coverage_task_table SET previous_screen_name = :screenName WHERE date = :date")
    suspend fun updatePreviousScreenName(date: String, screenName: String)

    /**
     * Returns null when the date has no rows.
     */
    @Query("SELECT previous_screen_name FROM coverage_task_table where date = :date limit 1")
    suspend fun getPreviousScreenName(date: String): String?

    @Transaction
    suspend fun deleteAndInsert(coverageTaskEntities: List<CoverageTaskEntity>, date: String): CoverageTaskSyncResult {
        // Stays DATABASE_SUCCESS_INT until a delete batch returns -1, and then stays -1.
        var deleteResult = DATABASE_SUCCESS_INT

        val allTaskCoverage = getAllTaskCoverage(date)
        // chunked gives lists of at most SQLITE_VARIABLE_LIMIT items. For example, 5 tasks with a
        // limit of 2 give batches of 2, 2 and 1.
        val batches = allTaskCoverage.chunked(SQLITE_VARIABLE_LIMIT)
        for (batch in batches) {
            val deleteCoverageTasksResultCode = deleteCoverageTasks(batch)
            if (deleteCoverageTasksResultCode == -1 && deleteResult != -1) {
                deleteResult = -1
            }
        }

        var insertCoverageTaskIdList: LongArray = longArrayOf()
        for (coverageTaskEntityBatch in coverageTaskEntities.chunked(SQLITE_VARIABLE_LIMIT)) {
            // Each batch's row ids are appended in input order.
            insertCoverageTaskIdList += insertCoverageTasks(coverageTaskEntityBatch)
        }

        return CoverageTaskSyncResult(
            deletionResult = deleteResult,
            multipleInsertionResult = insertCoverageTaskIdList
        )
    }

    companion object {
        private const val DATABASE_SUCCESS_INT = 1
    }
}
