/*
 * Holds one TaskAnswerModel outcome each for the single-photo and multiple-photo answers.
 */
package app.model.bff

data class BffSendPhotoTasksResponseModel(
    val photoTaskAnswers: TaskAnswerModel,
    val multiplePhotosTasksAnswers: TaskAnswerModel
)
