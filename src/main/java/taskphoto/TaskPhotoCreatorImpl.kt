/*
 * Stores a new task photo row through the local data source, unless a temp file is given with zero
 * length, in which case it returns handleRoomStateReturn(true) without writing.
 */
package taskphoto

import app.photo.TaskPhotoModel
import app.room.utils.handleRoomStateReturn
import app.taskphoto.TaskImageLocalDataSource
import java.io.File

internal class TaskPhotoCreatorImpl(
    private val taskPhotoDataSource: TaskImageLocalDataSource
) : TaskPhotoCreator {
    /**
     * Null name and taskId are stored as empty strings, while subtaskId, creationDate and
     * thumbnail pass through as given.
     */
    override suspend fun createPhoto(
        name: String?,
        taskId: String?,
        subtaskId: String?,
        creationDate: String?,
        tmpFile: File?,
        thumbnail: String?
    ): Any? {
        // A null tmpFile still gets a row, but a nonexistent file also has length 0 and takes this
        // branch.
        return if (tmpFile != null && tmpFile.length() == 0L) {
            handleRoomStateReturn(true)
        } else {
            // New rows always start as not resized and not encrypted.
            taskPhotoDataSource.upsertTaskImageEntity(
                TaskPhotoModel(
                    name = name.orEmpty(),
                    taskId = taskId.orEmpty(),
                    subtaskId = subtaskId,
                    creationDate = creationDate,
                    thumbnail = thumbnail,
                    isResized = false
                )
            )
        }
    }
}
