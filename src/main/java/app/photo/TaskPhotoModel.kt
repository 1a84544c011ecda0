/*
 * An immutable photo record tied to a task and an optional subtask, with optional URL, date and
 * thumbnail.
 */
package app.photo

data class TaskPhotoModel(
    val name: String,
    val taskId: String,
    val subtaskId: String?,
    val url: String? = null,
    val creationDate: String? = null,
    val isFileEncrypted: Boolean = false,
    val thumbnail: String?,
    val isResized: Boolean, // 已调整大小/要调整大小
)
