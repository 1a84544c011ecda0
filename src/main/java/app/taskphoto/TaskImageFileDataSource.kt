package app.taskphoto

import java.io.File

interface TaskImageFileDataSource {

    suspend fun saveImageFile(imageFile: File)

    /**
     * The list may hold null entries, which implementations must tolerate.
     */
    suspend fun resizeImageFiles(imageFiles: List<File?>)

    suspend fun deleteImageFiles(imageList: List<String>)

}
