/*
 * Declares thumbnail dimensions as integer height and width, read-only to callers.
 */
package sydevel

interface ThumbnailSize {
    val height: Int
    val width: Int
}
