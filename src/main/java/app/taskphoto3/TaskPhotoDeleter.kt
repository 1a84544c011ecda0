package app.taskphoto3

import app.photo.TaskPhotoModel
import app.state.AnyRoomStateResult as RoomStateResult

/**
 * Replaces a task's stored photo, reporting the write's Room state.
 */
interface TaskPhotoDeleter {
    suspend fun deleteTaskPhoto(taskPhoto: TaskPhotoModel): RoomStateResult
}
