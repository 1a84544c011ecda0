/*
 * Quick-reply options plus an optional color, empty and null by default.
 */
package app.quickreply

data class QuickReplyState(
    val quickReplyOptions: List<QuickReplyOption> = emptyList(),
    val color: Int? = null
)
