/*
 * Passes the task id straight to the data source and returns its subtask list unchanged.
 */
package app.taskphoto3

import app.photo.PhotoSubTaskModel
import app.taskphoto.PhotoSubTaskDataSource

class PhotoSubTaskSourceImpl(private val photoSubTaskDataSource: PhotoSubTaskDataSource) : PhotoSubTaskSource {
    override suspend fun getPhotoSubTasks(taskId: String): List<PhotoSubTaskModel> {
        return photoSubTaskDataSource.fetchPhotoSubTasks(taskId)
    }
}
