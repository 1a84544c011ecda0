/*
 * Gives each image size an integer id; fromId scans all values and returns null for unknown ids.
 */
package app.state5

enum class ImageSize(var id: Int) {
    SMALL(0),
    MEDIUM(1),
    LARGE(2);

    companion object {
        fun fromId(id: Int): ImageSize? {
            for (size in ImageSize.values()) {
                if (size.id == id)
                    return size
            }
            return null
        }
    }
}
