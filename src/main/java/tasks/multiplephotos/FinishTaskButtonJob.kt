/*
 * Starts the photo resize worker for the view model's task and visit, passing the optional finish
 * request, and sets the loading flag before any worker state arrives.
 */
package tasks.multiplephotos

import resizephoto.ResizePhotoNotificationIntent

internal class FinishTaskButtonJob(
  private val viewModel: MultiplePhotosTaskViewModel,
  private val finishRequest: ResizePhotoNotificationIntent?
) {

  suspend fun run() {
    viewModel.apply {
      resizeLoading.postValue(true)
      // The collector receives the view model itself, so each emitted resize state can update that
      // shared view model's state.
      resizePhotoManager
          .startWorker(
              photoTaskData.taskModel.id,
              photoTaskData.taskModel.visitId,
              finishRequest
          )
          .collect(
              ResizeStateCollector(this)
          )
    }

  }

}
