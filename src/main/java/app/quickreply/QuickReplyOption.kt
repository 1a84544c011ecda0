/*
 * Value type pairing an option id with its text; equality compares both.
 */
package app.quickreply

data class QuickReplyOption(
    val id: String,
    val text: String
)
