// Stand-in for the Zendesk messaging SDK's authorization header builder (not served by any
// registry); the tree's copy of the SDK names it auth.UserTokens. A signed-in user sends its JWT.
package auth

import zendesk.conversationkit.android.model.User

object UserTokens {
    fun get(user: User): String = user.jwt?.let { "Bearer $it" } ?: ""
}
