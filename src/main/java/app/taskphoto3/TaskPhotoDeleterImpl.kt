package app.taskphoto3

import app.photo.TaskPhotoModel
import app.taskphoto.TaskImageLocalDataSource
import app.state.AnyRoomStateResult as RoomStateResult

class TaskPhotoDeleterImpl (
    private val taskPhotoDataSource: TaskImageLocalDataSource
) : TaskPhotoDeleter {
    /**
     * Delegates to the entity upsert and returns its Room state unchanged.
     */
    override suspend fun deleteTaskPhoto(taskPhoto: TaskPhotoModel): RoomStateResult {
        return taskPhotoDataSource.upsertTaskImageEntity(taskPhoto)
    }
}
