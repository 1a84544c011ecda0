/*
 * Loads a task's image rows straight from the DAO by task id and maps each row to an Attachment
 * with toAttachment, so the result is never null.
 */
package app.taskphoto

import app.helpers.toAttachment
import app.photo.TaskPhotoModel as Attachment

internal class SelectTaskImagesByIdContinuation(
    private val dataSource: TaskPhotoLocalDataSource,
    private val taskId: String
) {

    suspend operator fun invoke(): List<Attachment> {
        return dataSource.dao.selectTaskImagesById(taskId)
            .map { it.toAttachment() }
    }
}
