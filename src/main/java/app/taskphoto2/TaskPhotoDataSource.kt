/*
 * Declares the suspend operations that save, update, count, encrypt, clean up and read task
 * photos. Callers work only through this interface, and the shown cleanup classes reach it through
 * the repository's taskPhotoDataSource.
 */
package app.taskphoto2

import app.survey.task.MultiplePhotosTaskAnswerModel
import app.survey.task.PhotoTaskAnswerModel
import app.survey.task.TaskModel
import app.survey.task.TaskStatus

/**
 * Every member is a suspend function, so callers must run inside a coroutine or another suspend
 * function.
 */
interface TaskPhotoDataSource {
    suspend fun saveTaskImage(imageName: String): List<String>
    suspend fun updateTaskImageToResized(imageName: String): Boolean
    suspend fun updateTaskImage(imageName: String)
    suspend fun updateTaskImageMetadata(imageName: String): List<String>
    suspend fun deleteExpiredTaskImages(userId: String)
    suspend fun addTaskImage(imageData: String): Boolean
    suspend fun deleteAllTaskImages()
    suspend fun clearTaskImageCache()
    suspend fun getTaskImageCount()
    suspend fun getTaskImagePath(fileName: String)
    suspend fun saveTaskImages(taskList: List<TaskModel>, taskStatus: TaskStatus)
    suspend fun encryptPreExistingPhotosAndDeleteNotEncryptedOnes(isEncryptionEnabled: Boolean)
    suspend fun getTaskImages(): List<MultiplePhotosTaskAnswerModel>
    suspend fun getTaskImageDetails(): List<PhotoTaskAnswerModel>
}
