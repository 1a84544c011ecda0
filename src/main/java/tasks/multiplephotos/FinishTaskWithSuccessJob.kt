/*
 * Finishes a multiple-photo task on the view model's IO dispatcher. It generates the encrypted
 * photos, adds this step's photos to the running total, and sends step and task completion
 * analytics. Thumbnail cleanup is launched separately, and then the done event is posted.
 */
package tasks.multiplephotos

import app.di.SuspendTask
import androidx.lifecycle.viewModelScope
import android.content.Context
import app.survey.task.AnswerType
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FinishTaskWithSuccessJob(
  private val viewModel: MultiplePhotosTaskViewModel,
  private val context: Context?
) : SuspendTask {

  override suspend fun run() {
    withContext(viewModel.dispatcherIO) {
      viewModel.apply {
        generateEncryptedPhotosUseCase.invoke(photoTaskData.taskModel.id)
        // The step being finished is not yet in the answered count, so two answered steps give an
        // actual of 3.
        val actual = answeredCount() + 1
        // This adds to shared view model state, so each run raises the total again.
        totalCount += getPhotoCount()

        analyticsEvents.trackTaskStepCompleted(
            photoTaskData.taskModel,
            AnswerType.PHOTO,
            actual,
            totalCount,
            photoTaskData.accountName,
            photoTaskData.challengeId,
            photoTaskData.taskModel.name
        )

        // Task completion is tracked only when a position is set, but the step event is always
        // sent.
        photoTaskData.position?.let {
          analyticsEvents.trackTaskCompleted(
              photoTaskData.taskModel,
              it,
              photoTaskData.accountName,
              photoTaskData.challengeId,
              answeredCount(),
              getPhotoCount()
          )
        }

        // Cleanup runs in its own coroutine, so the done event below does not wait for thumbnails
        // to be deleted.
        viewModelScope
            .launch {
              ClearThumbnailsJob(this@apply, context).run()
            }
        submitDoneEvent.postValue(Unit)
      }
    }
  }
}
