/*
 * Calls deleteTaskImagesBefore with the expiry in days, then for each returned entry builds the
 * user's file from its name and deletes it when it exists, logging any delete that fails.
 */
package app.taskphoto2

import app.device.FileUtils
import com.priratra.ontap.common.log.Logger

class DeleteExpiredTaskImagesLambda(private val repository: TaskPhotoRepository, private val userId: String) {
    suspend operator fun invoke() {
        repository.taskPhotoDataSource.deleteTaskImagesBefore(TASK_PIC_EXPIRY_IN_DAYS)
            .map {
                val file = FileUtils.createUniqueFile(repository.context, userId, it.name)
                if (file?.exists()!!) {
                    val isDeleted = file.delete()

                    if (!isDeleted) {
                        Logger.e(TAG, "Error deleting file: ${it.name}")
                    }
                }
            }
    }

    companion object {
        /**
         * Passed as the cutoff to deleteTaskImagesBefore, so the count is in days.
         */
        const val TASK_PIC_EXPIRY_IN_DAYS = 30L
        private const val TAG = "TaskPhotoRepository"
    }
}
