/*
 * Adds an Authorization header carrying the cached access token as a bearer credential to each
 * request before it continues down the OkHttp chain. An IOException from the chain is logged and
 * turned into a locally built response with code 999.
 */
package app.network4

import auth.cache.AuthCache
import com.priratra.ontap.common.log.Logger
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class AuthorizationInterceptor(private val cache: AuthCache) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read per request, so a token updated in the cache applies to the next call.
        val token = cache.accessToken
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
            .addHeader("Authorization", "Bearer $token")
        val request = requestBuilder.build()

        return try {
            chain.proceed(request)
        } catch (e: IOException) {
            Logger.e(e)
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(999)
                .message(e.message ?: "")
                .body(e.toString().toResponseBody(null))
                .build()
        }
    }
}
