/*
 * Keeps sub_task rows in step with a new list while sparing rows already linked to an image. The
 * select and delete share one filter: execution_date is non-empty and differs from the status
 * string, and no task_image row has the same sub_task_id. deleteAndInsert clears that set and
 * upserts the new list in chunks, all in one transaction.
 */
package com.priratra.ontap.datasource.taskphoto.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.photo.model.PhotoSubTaskEntity
import app.survey.task.TaskStatus
import app.sync.CoverageTaskSyncResult

@Dao
interface PhotoSubTaskDao {
    @Query("SELECT * FROM sub_task WHERE execution_date != '' AND execution_date NOT IN (:status) AND sub_task_id NOT IN (SELECT sub_task_id FROM task_image) order by id ASC ")
    suspend fun selectPhotoSubTasks(status: String): List<PhotoSubTaskEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertPhotoSubTasks(photoList: List<PhotoSubTaskEntity>): LongArray

    @Query("DELETE FROM sub_task WHERE execution_date != '' AND execution_date NOT IN (:status) AND sub_task_id NOT IN (SELECT sub_task_id FROM task_image)")
    suspend fun deleteAllPhotoSubTask(status: String): Int

    @Transaction
    suspend fun deleteAndInsert(photoList: List<PhotoSubTaskEntity>, status: TaskStatus): CoverageTaskSyncResult {
        val deletedRows = deleteAllPhotoSubTask(status.status)
        var insertedRows = longArrayOf()
        // Upsert in batches and collect all returned row ids
        photoList.chunked(SQLITE_VARIABLE_LIMIT)
            .forEach { chunk ->
                insertedRows = insertedRows.plus(upsertPhotoSubTasks(chunk))
            }
        return CoverageTaskSyncResult(
            deletionResult = deletedRows,
            multipleInsertionResult = insertedRows
        )
    }

    /**
     * Removes one sub task by id unless its execution_date equals the status string. Returns 0
     * when nothing matched.
     */
    @Query("DELETE FROM sub_task WHERE sub_task_id=:subTaskId AND execution_date NOT IN (:status)")
    suspend fun deletePhotoSubTask(subTaskId: String, status: String): Int
}
