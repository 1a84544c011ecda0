/*
 * Holds a photo subtask's identifiers and title; only taskIdPhotoSubTask may be null.
 */
package app.photo.model

data class PhotoSubTaskEntity(
    val photoRecognitionId: String,
    val title: String,
    val irTaskConfigId: String,
    val taskId: String,
    val accountId: String,
    val taskIdPhotoSubTask: String?,
)
