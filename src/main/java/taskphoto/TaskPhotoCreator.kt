/*
 * Defines suspending creation of a task photo from nullable fields and a temp file, returning an
 * untyped result.
 */
package taskphoto

import java.io.File

interface TaskPhotoCreator {
    suspend fun createPhoto(
        name: String?,
        taskId: String?,
        subtaskId: String?,
        creationDate: String?,
        tmpFile: File?,
        thumbnail: String?
    ): Any?
}
