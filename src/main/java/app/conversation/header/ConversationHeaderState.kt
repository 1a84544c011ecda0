/*
 * Header display data: title defaults to empty, every other field to null.
 */
package app.conversation.header

import android.net.Uri

data class ConversationHeaderState(
    val title: String = "",
    val description: String? = null,
    val logo: Uri? = null,
    val backgroundColor: Int? = null,
    val statusBarColor: Int? = null
)
