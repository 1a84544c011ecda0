/*
 * Contract for loading the photo subtasks that belong to one task.
 */
package app.taskphoto3

import app.photo.PhotoSubTaskModel

interface PhotoSubTaskSource {
    suspend fun getPhotoSubTasks(taskId: String): List<PhotoSubTaskModel>
}
