/*
 * Implements TaskImageDeleter by passing the whole list to the local data source's delete-by-name
 * call at once.
 */
package taskphoto

import app.taskphoto.TaskImageLocalDataSource

internal class TaskPhotoDeleter(
    private val photoLocalDataSource: TaskImageLocalDataSource
) : TaskImageDeleter {
    override suspend fun deleteImages(photos: List<String>) {
        photoLocalDataSource.deleteTaskImageByName(photos)
    }
}
