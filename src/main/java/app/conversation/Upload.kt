/*
 * Holds a file chosen for upload: its location, display name, byte size and MIME type.
 */
package app.conversation

data class Upload(
    val uri: String,
    val name: String,
    val size: Long,
    val mimeType: String
)
