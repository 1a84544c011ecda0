/*
 * Prefix function that maps every value parameter to an empty string.
 */
package renderer

import app.chat.model.ValueParameter

object EmptyPrefixProvider : (ValueParameter) -> String {
    override fun invoke(parameter: ValueParameter): String = ""
}
