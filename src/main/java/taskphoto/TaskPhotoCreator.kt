package taskphoto

import java.io.File

interface TaskPhotoCreator {
    /**
     * Every argument is nullable, and the result is an untyped Any?.
     */
    suspend fun createPhoto(
        taskId: String?,
        fileName: String?,
        uniqueFileName: String?,
        localStorageLink: String?,
        tmpFile: File?,
        fileHash: String?
    ): Any?
}
