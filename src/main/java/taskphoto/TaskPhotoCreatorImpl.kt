package taskphoto

import app.photo.TaskPhotoModel
import app.room.utils.handleRoomStateReturn
import app.taskphoto.TaskImageLocalDataSource
import java.io.File

internal class TaskPhotoCreatorImpl(
    private val taskPhotoDataSource: TaskImageLocalDataSource
) : TaskPhotoCreator {
    override suspend fun createPhoto(
        taskId: String?,
        fileName: String?,
        uniqueFileName: String?,
        localStorageLink: String?,
        tmpFile: File?,
        fileHash: String?
    ): Any? {
        // An empty or nonexistent temp file skips the insert and returns
        // handleRoomStateReturn(true); a null tmpFile still inserts a row.
        return if (tmpFile != null && tmpFile.length() == 0L) {
            handleRoomStateReturn(true)
        } else {
            // New rows always start as not uploaded and not a template job.
            taskPhotoDataSource.upsertTaskImageEntity(
                TaskPhotoModel(
                    taskId = taskId,
                    fileName = fileName,
                    uniqueFileName = uniqueFileName,
                    localStorageLink = localStorageLink,
                    isFileUploaded = false,
                    fileHash = fileHash,
                    isTemplateJob = false
                )
            )
        }
    }
}
