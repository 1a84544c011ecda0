/*
 * Value record of a file's uri, name, Long size and MIME type.
 */
package chat.message

data class UploadFile(
    val uri: String,
    val name: String,
    val size: Long,
    val mimeType: String
)
