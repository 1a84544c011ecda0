/*
 * Option id, text and optional color, defaulting to empty strings and null.
 */
package app.quickreply

data class QuickReplyOptionState(
    val id: String = "",
    val text: String = "",
    val color: Int? = null
)
