/*
 * Divider text and optional colour, defaulting to empty text and a null colour.
 */
package app.state

data class UnreadMessageDividerState(
    val text: String = "",
    val dividerColor: Int? = null
)
