/*
 * Immutable holder of one non-nullable url string, compared by value.
 */
package imagerecognition

data class ImageRecognitionDto(
    val url: String
)
