package app.taskphoto

import app.helpers.toAttachment

internal class SelectTaskImagesByIdContinuation(
    private val dataSource: TaskPhotoLocalDataSource,
    private val taskId: String
) {

    /**
     * Maps each DAO row to an Attachment; no rows gives an empty list.
     */
    suspend operator fun invoke(): List<Attachment> {
        return dataSource.photoDao.selectTaskImagesById(taskId)
            .map { it.toAttachment() }
    }
}
