/*
 * Stores task history rows and reads them and their headers for one account. deleteAndInsert
 * replaces the whole task_history table in one transaction and reports the deleted count and the
 * inserted row ids. The two getters sort by date, newest first.
 */
package com.priratra.ontap.datasource.taskhistory.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.sync.CoverageTaskSyncResult
import app.task.mapper.TaskHistoryEntity
import app.task.mapper.TaskHistoryHeaderEntity

@Dao
interface TaskHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(taskHistory: List<TaskHistoryEntity>): LongArray

    @Query("DELETE FROM task_history")
    suspend fun deleteAll(): Int

    /**
     * Readers never see the table empty between the delete and the insert. Because of REPLACE,
     * when two rows in the list share a key, the later one is kept.
     */
    @Transaction
    suspend fun deleteAndInsert(taskHistory: List<TaskHistoryEntity>): CoverageTaskSyncResult {
        val deletedRows = deleteAll()
        val insertIds = insertAll(taskHistory)
        return CoverageTaskSyncResult(deletionResult = deletedRows, multipleInsertionResult = insertIds)
    }

    @Query("SELECT * FROM task_history_header WHERE account_id = :accountId ORDER BY accountId, audit_date DESC")
    suspend fun getListTaskHistoryHeaderByAccountId(
        accountId: String
    ): List<TaskHistoryHeaderEntity>

    @Query("SELECT * FROM task_history WHERE accountId = :accountId ORDER BY execution_date DESC")
    suspend fun getListTaskHistoryByAccountId(accountId: String): List<TaskHistoryEntity>
}
