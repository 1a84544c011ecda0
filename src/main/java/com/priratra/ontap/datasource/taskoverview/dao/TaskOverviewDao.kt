/*
 * Mirrors task_overview_items. deleteAndInsert swaps the whole content for a new list in one
 * transaction, and selectAll reads it back unfiltered and in no set order.
 */
package com.priratra.ontap.datasource.taskoverview.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.sync.CoverageTaskSyncResult
import app.taskoverview2.TaskOverviewEntity

@Dao
interface TaskOverviewDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(listHistory: List<TaskOverviewEntity>): LongArray

    @Query("DELETE FROM task_overview_items")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM task_overview_items")
    suspend fun selectAll(): List<TaskOverviewEntity>

    @Transaction
    suspend fun deleteAndInsert(listHistory: List<TaskOverviewEntity>): CoverageTaskSyncResult {
        // The delete runs before the insert, so the table ends up holding exactly the new list.
        // deletionResult counts the rows that were replaced.
        val deletedRows = deleteAll()
        val insertedRows = insertAll(listHistory)
        return CoverageTaskSyncResult(
            deletionResult = deletedRows,
            multipleInsertionResult = insertedRows
        )
    }
}
