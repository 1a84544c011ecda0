package app.taskphoto3

import app.photo.TaskPhotoModel
import app.taskphoto.TaskImageLocalDataSource

class TaskPhotoDeleterImpl (
    private val taskPhotoDataSource: TaskImageLocalDataSource
) : TaskPhotoDeleter {
    /**
     * Delegates to the entity update and returns its nullable Unit result unchanged.
     */
    override suspend fun deleteTaskPhoto(taskPhoto: TaskPhotoModel): Unit? {
        return taskPhotoDataSource.updateTaskImageEntity(taskPhoto)
    }
}
