/*
 * Returns the name from the payload of the cached access token. The text is split on dots, and the
 * second segment is URL-safe Base64 decoded into UTF-8 text. Gson then parses that text into a
 * profile model, and the model's name is the result. A token with no dot gives empty text instead
 * of a payload.
 */
package app.sync5

import android.util.Base64
import auth.cache.AuthCache
import app.device.JwtUtils
import bdr2.BdrProfileModel
import com.priratra.ontap.common.log.Logger
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.UnsupportedEncodingException

@Instrumented
class JwtUserNameProvider(private val authCache: AuthCache, private val jwtUtils: JwtUtils) : UserNameProvider {

	override fun invoke(): String? {
		val accessToken = authCache.accessToken;
		// Decode the body (second section) of the JWT
		val token = try {
			val sections = Regex("\\.").split(accessToken).toTypedArray()
			if (sections.size > 1) {
				String(Base64.decode(sections[1], Base64.URL_SAFE), Charsets.UTF_8)
			} else {
				""
			}
		} catch (e: UnsupportedEncodingException) {
			Logger.e("JwtUtils", "Failed to decode JWT token body", e)
			""
		}
		val profile: BdrProfileModel? = try {
			GsonInstrumentation.fromJson(Gson(), token, UserDtoTypeToken().type)
		} catch (e: JsonSyntaxException) {
			// Both kinds of parse error are logged with the decoded payload and then rethrown, so
			// callers get the exception, not a null name.
			Logger.e("Syntax error on GsonHelper: " + token, e.message)
			throw e
		} catch (e: JsonParseException) {
			Logger.e("Parse error on GsonHelper: " + token, e.message)
			throw e
		}
		return profile?.name;
	}

	private class UserDtoTypeToken : TypeToken<BdrProfileModel>()

}
