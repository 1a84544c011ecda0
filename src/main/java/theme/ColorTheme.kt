/*
 * Holds a theme's color codes as strings, with a helper that parses a code into an Android color
 * int or returns null when parsing throws.
 */
package theme

import android.graphics.Color

data class ColorTheme(
    val primaryColor: String,
    val messageColor: String,
    val actionColor: String,
    val notifyColor: String?,
) {
    companion object {
        @JvmStatic
        fun parseColorOrNull(colorCode: String): Int? {
            return try {
                Color.parseColor(colorCode)
            } catch (e: IllegalArgumentException) {
                null
            } catch (e: StringIndexOutOfBoundsException) {
                null
            }
        }
    }

}
