// Stand-in for the Zendesk messaging SDK's user (not served by any registry), written from the
// tree's callers; jwt is the token the user signed in with, null for an anonymous user.
package zendesk.conversationkit.android.model

data class User(
    val id: String,
    val externalId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val jwt: String? = null,
    val conversations: List<Conversation> = emptyList(),
)
