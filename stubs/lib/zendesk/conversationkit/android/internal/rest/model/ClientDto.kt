// Stand-in for a request or response body of the Zendesk messaging SDK's REST client (not served
// by any registry), written from the tree's callers.
package zendesk.conversationkit.android.internal.rest.model

data class ClientDto(
    val id: String,
    val integrationId: String? = null,
    val pushNotificationToken: String? = null,
)
