/*
 * Reports a camera failure for the current photo step. When isDataValid passes, it raises
 * savedCount by the flow manager's photo count and sends a failed-step event with CAMERA_ERROR.
 * When the data is invalid it does nothing and posts no state.
 */
package tasks.multiplephotos

import app.survey.task.AnswerType
import app.survey.task.ErrorType

internal class FailToOpenCameraTask(
    private val viewModel: MultiplePhotosAnswerViewModel
){
    operator fun invoke(){
        if(viewModel.isDataValid()){
            viewModel.savedCount += viewModel.flowManager.photoCount
            val step = viewModel.nextPhotoIndex
            val currentOneOfPhoto = viewModel.savedCount
            val photoName = viewModel.flowManager.getPhotoSubTask(viewModel.photoIndex)?.title

            viewModel.analyticsEvents.trackTaskStepFailed(
                viewModel.photoSubTaskData,
                step,
                currentOneOfPhoto,
                photoName,
                AnswerType.PHOTO,
                ErrorType.CAMERA_ERROR,
                ""
            )
        }
    }
}
