/*
 * Groups a task's photo recognitions with visit, account and execution date; taskAction defaults
 * to the MULTIPLE_IMAGE_RECOGNITION_UPDATE name.
 */
package app.survey.task

data class MultiplePhotosTaskAnswerModel(
    val taskId: String,
    val visitId: String,
    val accountId: String,
    val executedDate: String,
    val taskAction: String = TaskActionType.MULTIPLE_IMAGE_RECOGNITION_UPDATE.name,
    val photosRecognition: List<MultiplePhotosRecognitionModel>
)
