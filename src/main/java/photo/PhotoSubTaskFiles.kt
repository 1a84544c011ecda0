/*
 * Names of a photo file and its optional thumbnail, compared by value.
 */
package photo

data class PhotoSubTaskFiles(
    val fileName: String,
    val thumbnailName: String?
)
