// Stand-in for the Zendesk messaging SDK's message author (not served by any registry), written
// from the tree's callers.
package zendesk.conversationkit.android.model

import app.message.AuthorType

data class Author(
    val userId: String,
    val type: AuthorType,
    val displayName: String = "",
    val avatar: String? = null,
) {
    val a: String get() = userId
    val b: AuthorType get() = type
    val c: String get() = displayName
    val d: String? get() = avatar
}
