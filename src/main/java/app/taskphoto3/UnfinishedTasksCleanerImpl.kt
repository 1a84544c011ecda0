/*
 * Runs cleanup in the injected scope, so invoke returns without waiting for it. Inside one
 * coroutine, unfinished multiple-photo tasks are deleted first. Only then is the image path for
 * "tasks/" requested, and its result is discarded.
 */
package app.taskphoto3

import app.taskphoto.TaskImageLocalDataSource
import app.taskphoto2.TaskPhotoDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UnfinishedTasksCleanerImpl(
    private val photoLocalDataSource: TaskImageLocalDataSource,
    private val taskPhotoRepository: TaskPhotoDataSource,
    private val updateScope: CoroutineScope
) : UnfinishedTasksCleaner {
    override operator fun invoke() {
        updateScope.launch {
            photoLocalDataSource.deleteUnfinishedMultiplePhotosTasks()
            taskPhotoRepository.getTaskImagePath("tasks/")
        }
    }
}
