/*
 * Describes a photo attached to a task, optionally tied to a subtask.
 */
package app.photo.model

/**
 * Both flags default to false unless the caller sets them.
 */
data class TaskPhotoEntity(
    val name: String,
    val taskId: String,
    val subtaskId: String?,
    val url: String?,
    val creationDate: String?,
    val isFileEncrypted: Boolean = false,
    val thumbnail: String?,
    val isResized: Boolean = false,
)
