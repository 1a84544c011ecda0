/*
 * Stores photos in task_image and tracks each row's state through the is_resized, is_encrypted,
 * is_uploaded and is_failure flags. Writes upsert rows, replacing any row with the same key.
 * deleteAndInsertTaskPhoto first removes the rows for the photo's subtask, so a single row
 * remains. Selects pick rows by flag state and a created_at cutoff, and updates set flags by name.
 * Marking a row uploaded also clears its file_path.
 */
package com.priratra.ontap.datasource.taskphoto.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.helpers.toStoredAttachment
import app.photo.TaskPhotoModel
import app.photo.model.TaskPhotoEntity
import app.sync.CoverageTaskSyncResult

@Dao
interface TaskPhotoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertTaskImage(taskPhoto: TaskPhotoEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(taskPhoto: List<TaskPhotoEntity>): LongArray

    /**
     * deletionResult is null when the model has no subtaskId, because the delete is then skipped.
     * Both steps commit together.
     */
    @Transaction
    suspend fun deleteAndInsertTaskPhoto(taskPhoto: TaskPhotoModel): CoverageTaskSyncResult {
        val deletedRowsDuplicated = taskPhoto.subtaskId?.let {
            deleteDuplicatedTaskImage(it)
        }

        val insertIds = upsertTaskImage(taskPhoto.toStoredAttachment())

        return CoverageTaskSyncResult(deletionResult = deletedRowsDuplicated,
            singleInsertionResult = insertIds)
    }

    @Query("DELETE FROM task_image WHERE subtask_id=:subtaskId")
    suspend fun deleteDuplicatedTaskImage(subtaskId: String): Int

    /**
     * Differs from selectNotUploadedOlderThanDays only in requiring file_path to be set. Together
     * they split pending rows older than the cutoff by whether a local path remains.
     */
    @Query("SELECT * FROM task_image WHERE is_uploaded = 0 AND is_failure = 0 AND created_at < :olderThan AND file_path IS NOT NULL")
    suspend fun selectAllNotUploadedTaskImages(olderThan: Long): List<TaskPhotoEntity>

    @Query("SELECT * FROM task_image WHERE is_uploaded = 0 AND is_failure = 0 AND created_at < :olderThan AND file_path IS NULL")
    suspend fun selectNotUploadedOlderThanDays(olderThan: Long): List<TaskPhotoEntity>

    /**
     * The id is matched against execution_date, as in the two BySubTaskId selects below.
     */
    @Query("SELECT * FROM task_image WHERE execution_date = :id")
    suspend fun selectTaskImagesById(id: String): List<TaskPhotoEntity>

    /**
     * Rows are kept, not deleted. They are marked uploaded with file_path cleared, so they leave
     * the not-uploaded selects.
     */
    @Query("UPDATE task_image SET is_uploaded = 1, file_path = NULL WHERE name IN (:names)")
    suspend fun deleteTaskImageByName(names: List<String>)

    @Query("SELECT * FROM task_image")
    suspend fun selectAllTaskImages(): List<TaskPhotoEntity>

    @Query("SELECT * FROM task_image WHERE execution_date IN (:subtaskIds)")
    suspend fun selectAllTaskImageBySubTaskId(subtaskIds: List<String>): List<TaskPhotoEntity>

    /**
     * Returns null when no row has that execution_date.
     */
    @Query("SELECT * FROM task_image WHERE execution_date = :subtaskId")
    suspend fun selectTaskImageBySubTaskId(subtaskId: String): TaskPhotoEntity?

    @Query("UPDATE task_image SET is_resized = 1 WHERE name = :name")
    suspend fun updateTaskImageToResized(name: String): Int

    @Query("UPDATE task_image SET is_encrypted = 1 WHERE name = :name")
    suspend fun updateTaskImageToEncrypted(name: String): Int

    /**
     * Sets the same state as deleteTaskImageByName for one row and also stores the url. Returns
     * the number of rows changed.
     */
    @Query("UPDATE task_image SET is_uploaded = 1, file_path=NULL, url = :url WHERE name = :name")
    suspend fun updateTaskImageUrl(name: String, url: String): Int

    @Query("SELECT file_path FROM task_image WHERE name = :name")
    suspend fun selectTaskPhotoByName(name: String): String

    /**
     * Only rows with is_uploaded = 0 are removed, so uploaded photos with those names stay.
     */
    @Query("DELETE FROM task_image WHERE is_uploaded = 0 AND name IN (:names)")
    suspend fun deleteUnfinishedMultiplePhotosTasks(names: List<String>): Int

    @Query("SELECT file_path FROM task_image WHERE subtask_id = :subtaskId AND is_encrypted = 0 AND is_failure = 0")
    suspend fun selectAllNonEncryptedPhotos(subtaskId: String): List<String>

    /**
     * Returns names rather than rows, for one subtask's images still awaiting resize and created
     * before olderThan.
     */
    @Query("SELECT name FROM task_image WHERE subtask_id = :subtaskId AND is_resized = 0 AND is_failure = 0 AND created_at < :olderThan")
    suspend fun selectAllNotResizedTaskImages(olderThan: Long, subtaskId: String): List<String>

    @Query("SELECT * FROM task_image WHERE is_encrypted = 0 AND is_failure = 0")
    suspend fun selectAllTaskImageNotEncrypted(): List<TaskPhotoEntity>

    @Query("DELETE FROM task_image WHERE subtask_id = :subtaskId")
    suspend fun deleteTasksImage(subtaskId: String): Int

    companion object {
        private const val FALSE = 0
        private const val TRUE = 1
    }
}
