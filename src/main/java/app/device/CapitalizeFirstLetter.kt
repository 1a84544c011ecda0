/*
 * A function object that title-cases only the first character under Locale.ROOT and leaves the
 * rest untouched; an empty string comes back unchanged.
 */
package app.device

import java.util.Locale

object CapitalizeFirstLetter : (String) -> String {
    /**
     * @return the string with the first letter capitalized
     */
    override fun invoke(key: String): String =
        if (key.isNotEmpty()) {
            val firstChar = key[0]
            val capitalized = if (firstChar.isLowerCase()) {
                // Returns a String because some letters title-case to two characters, for example
                // 'ß' becomes "Ss".
                firstChar.titlecase(Locale.ROOT)
            } else {
                firstChar.toString()
            }
            capitalized + key.substring(1)
        } else {
            key
        }
}
