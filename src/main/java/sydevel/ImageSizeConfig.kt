package sydevel

/**
 * The sizes a task photo is taken and kept at, in pixels and bytes, and how often and to what
 * quality it may be resized.
 */
interface ImageSizeConfig {
    val maxWidth: Int
    val maxInBytes: Int
    val width: Int
    val minInBytes: Int
    val resizeMaxAttempts: Int
    val height: Int
    val maxHeight: Int
    val qualityThreshold: Int
}
