// Stand-in for a request or response body of the Zendesk messaging SDK's REST client (not served
// by any registry), written from the tree's callers.
package zendesk.conversationkit.android.internal.rest.user.model

import zendesk.conversationkit.android.internal.rest.model.ClientDto

/** appUserId and userId (the external id) go along when the user already has them. */
data class LoginRequestBody(val jwt: String, val client: ClientDto, val appUserId: String? = null, val userId: String? = null)

data class LogoutRequestBody(val client: ClientDto)
