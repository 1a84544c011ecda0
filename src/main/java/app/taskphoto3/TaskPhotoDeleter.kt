package app.taskphoto3

import app.photo.TaskPhotoModel

/**
 * Implementations may return null instead of Unit, so callers must accept both.
 */
interface TaskPhotoDeleter {
    suspend fun deleteTaskPhoto(taskPhoto: TaskPhotoModel): Unit?
}
