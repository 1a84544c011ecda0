/*
 * Pairs a recognition config id with its image URL.
 */
package app.survey.task

data class PhotoRecognitionModel(
    val irTaskConfigId: String,
    val imageUrl: String
)
