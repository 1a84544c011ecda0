/*
 * One photo's recognition record, in which the image URL, result and task id may be null.
 */
package app.survey.task

data class MultiplePhotosRecognitionModel(
    val photoRecognitionId: String,
    val irTaskConfigId: String,
    val imageUrl: String?,
    val photoType: String,
    val recognitionResult: String?,
    val taskId: String?
)
