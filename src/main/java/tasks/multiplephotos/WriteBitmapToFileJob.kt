/*
 * After the task image is inserted, attaches the photo file's name to the flow manager at the
 * photo index, logs any failure, and starts a flow-manager update with the result.
 */
package tasks.multiplephotos

import androidx.lifecycle.viewModelScope
import app.errors.CleanStackTraceException
import com.priratra.ontap.common.log.Logger
import kotlinx.coroutines.launch

internal class WriteBitmapToFileJob(private val viewModel: MultiplePhotosAnswerViewModel) {

  suspend fun run() {
    if (viewModel.insertTaskImage()) {

      val fileName = viewModel.photoFile?.name
      // This stays null when there is no photo file, and that counts as a failure below.
      val attachedSuccess = fileName?.let {
        viewModel.flowManager.attachPhoto(viewModel.photoIndex, fileName)
      }
      // This call runs whether or not the attach worked.
      viewModel.updateFlowManager(false)

      if (attachedSuccess != true) {
        val failureMessage = "Failed to update Flow manager. TaskId" +
            " ${viewModel.photoSubTaskData.taskModel.id}, photoRecognitionId: ${viewModel.photoSubTaskData.subTaskId}"

        Logger.e(
            "MultiplePhotoAnswerViewModel",
            failureMessage,
            CleanStackTraceException(failureMessage)
        )
      }
      // The raw nullable result is passed on, so the update task sees the true, false and null
      // cases apart.
      viewModel.viewModelScope.launch { UpdateFlowManagerTask(viewModel, attachedSuccess)() }
    } else {
      viewModel.postState(2)
    }
  }

}
