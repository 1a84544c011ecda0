/*
 * Carries a photo task answer and its recognition results; taskAction defaults to
 * IMAGE_RECOGNITION_UPDATE's name.
 */
package app.survey.task

data class PhotoTaskAnswerModel(
    val taskId: String,
    val visitId: String,
    val accountId: String,
    val executedDate: String,
    val taskAction: String = TaskActionType.IMAGE_RECOGNITION_UPDATE.name,
    val photosRecognition: List<PhotoRecognitionModel>
)
