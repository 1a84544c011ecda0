// Stand-in for the Zendesk messaging SDK's user (not served by any registry), written from the
// tree's callers; an authenticated user's state holds the JWT it signed in with.
package zendesk.conversationkit.android.model

import model.UserState

data class User(
    val id: String,
    val externalId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val state: UserState = UserState.Anonymous,
    val conversations: List<Conversation> = emptyList(),
) {
    val jwt: String? get() = (state as? UserState.Authenticated)?.jwt

    fun connectionState(): UserState = state
}
