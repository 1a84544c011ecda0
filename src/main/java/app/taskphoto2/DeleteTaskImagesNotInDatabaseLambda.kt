/*
 * Lists every file in the user's image folder and deletes each one whose name contains none of the
 * image names the data source returns, logging failed deletes.
 */
package app.taskphoto2

import app.device.FileUtils
import com.priratra.ontap.common.log.Logger

/**
 * Deletes task images from local folder that are not entry in database
 */
class DeleteTaskImagesNotInDatabaseLambda(
    private val repository: TaskPhotoRepository,
    private val userId: String,
) {
    suspend operator fun invoke() {
        val images = repository.taskPhotoDataSource.selectAllTaskImages()

        // listFiles returns null when the folder cannot be listed, and then nothing is deleted.
        FileUtils.getOrCreateDir(repository.context, userId).listFiles()?.forEach { file ->
            val isImageEntryInDatabase = images.firstOrNull { file.name.contains(it.name) } != null

            // The match is by substring, so "abc_small.jpg" is kept when a record named "abc"
            // exists.
            if (!isImageEntryInDatabase) {
                val isDeleted = file.delete()
                if (!isDeleted) {
                    Logger.e(TAG, "Error deleting file: ${file.name}")
                }
            }
        }
    }

    companion object {
        private const val TAG = "TaskPhotoRepository"
    }
}
