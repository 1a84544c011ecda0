/*
 * Handles the save of a captured photo. After isDataValid passes, it raises savedCount and reports
 * the completed step with the one-based step number and the updated count, then calls
 * onPhotoCaptured(true). When validation fails it only posts DOING_SOMETHING.
 */
package tasks.multiplephotos

import app.survey.task.AnswerType

/*
* Tracks the completed photo step and handles the captured photo
* */
internal class SavePhotoTask(
    private val viewModel: MultiplePhotosAnswerViewModel
){
    operator fun invoke(){

        if(viewModel.isDataValid()){
            viewModel.savedCount += viewModel.flowManager.photoCount
            viewModel.analyticsEvents.trackTaskStepCompleted(
                viewModel.photoSubTaskData.taskModel,
                AnswerType.PHOTO,
                viewModel.nextPhotoIndex,
                viewModel.savedCount,
                viewModel.photoSubTaskData.accountName,
                viewModel.photoSubTaskData.challengeId,
                viewModel.flowManager.getPhotoSubTask(viewModel.photoIndex)?.title
            )

            // Tracking runs before the bitmap is decoded, so the step is reported even if decoding
            // then fails.
            viewModel.onPhotoCaptured(true)
        } else viewModel.postState(UpdateFlowManagerTask.DOING_SOMETHING)
    }
}
