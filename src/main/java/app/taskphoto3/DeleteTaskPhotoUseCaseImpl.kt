/*
 * Deletes a task's stored images through the local data source, then signals the notifier.
 */
package app.taskphoto3

import app.taskphoto.TaskImageLocalDataSource
import tasks.multiplephotos.DialogDismissListener

class DeleteTaskPhotoUseCaseImpl(
    private val taskPhotoDataSource: TaskImageLocalDataSource
) : DeleteTaskPhotoUseCase {
    override suspend fun deleteTaskPhotos(taskId: String, callback: DialogDismissListener.ClearPhotosNotifier) {
        taskPhotoDataSource.deleteTasksImage(taskId)
        // This runs only after deleteTasksImage returns, so the listener fires once local deletion
        // has finished.
        callback.invoke()
    }
}
