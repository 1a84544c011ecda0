/*
 * Contract for deleting a task's photos and then notifying a listener.
 */
package app.taskphoto3

import tasks.multiplephotos.DialogDismissListener

interface DeleteTaskPhotoUseCase {
    suspend fun deleteTaskPhotos(taskId: String, callback: DialogDismissListener.ClearPhotosNotifier)
}
