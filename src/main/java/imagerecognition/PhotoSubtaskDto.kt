/*
 * Holds three required id strings and a nullable title, compared by value.
 */
package imagerecognition

data class PhotoSubtaskDto(
    val photoRecognitionId: String,
    val title:String?,
    val irTaskConfigId: String,
    val taskId: String
)
