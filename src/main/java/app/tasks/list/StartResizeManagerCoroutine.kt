/*
 * Starts the resize photo worker for resizeId with the current visitId, or an empty one, and the
 * optional notification intent. It then suspends while a ResizeStateCollector collects the
 * returned flow until it completes.
 */
package app.tasks.list

import app.di.SuspendTask
import resizephoto.ResizePhotoNotificationIntent

class StartResizeManagerCoroutine(
    private val viewModel: TaskViewModel,
    private val resizeId: String,
    private val resizeParams: ResizePhotoNotificationIntent?,
) : SuspendTask {

    override suspend fun run() {
        viewModel.resizePhotoManager.startWorker(
            taskId = resizeId,
            visitId = viewModel.visitLiveData.value?.visitId.orEmpty(),
            notificationIntent = resizeParams
        ).collect(ResizeStateCollector(viewModel, resizeId))
    }
}
