package taskphoto

import app.taskphoto2.TaskPhotoDataSource

internal class TaskPhotoQueryAdapter(
    private val taskPhotoRepository: TaskPhotoDataSource
) :
    TaskPhotoLookup {
    override suspend fun findPhoto(taskId: String): Any? {
        // Returns whatever addTaskImage yields, typed only as Any?.
        return taskPhotoRepository.addTaskImage(taskId)
    }
}
