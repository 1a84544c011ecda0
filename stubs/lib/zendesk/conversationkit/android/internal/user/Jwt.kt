// Stand-in for the Zendesk messaging SDK's JWT holder (not served by any registry), written from
// the tree's callers: Provider.get reads a token and fails when it is not a JWT.
package zendesk.conversationkit.android.internal.user

import android.util.Base64
import org.json.JSONObject

class Jwt(private val token: String, val claims: JSONObject) {
    fun value(): String = token

    class Provider {
        /** A JWT is three dot-separated base64url parts whose middle one is a JSON object. */
        fun get(token: String): Result<Jwt> = runCatching {
            val parts = token.split('.')
            require(parts.size == 3) { "A JWT has three parts" }
            val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            Jwt(token, JSONObject(payload))
        }
    }
}
