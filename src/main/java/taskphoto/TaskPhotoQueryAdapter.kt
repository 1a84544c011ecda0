/*
 * Answers TaskPhotoLookup by returning the Boolean from the data source's addTaskImage call for
 * the given file name.
 */
package taskphoto

import app.taskphoto2.TaskPhotoDataSource

internal class TaskPhotoQueryAdapter(
    private val taskPhotoRepository: TaskPhotoDataSource
) :
    TaskPhotoLookup {
    override suspend fun findPhoto(photoFileName: String): Boolean {
        return taskPhotoRepository.addTaskImage(photoFileName)
    }
}
