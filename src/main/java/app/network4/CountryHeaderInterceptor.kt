/*
 * Adds a country header holding the code of the cached country, then forwards the request. An
 * IOException from the chain is logged and replaced by a built response with code 999, the
 * exception message and its text as the body.
 */
package app.network4

import auth.cache.AuthCache
import com.priratra.ontap.common.log.Logger
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class CountryHeaderInterceptor(private val cache: AuthCache) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Looked up on every request, so a change in the cached country applies without rebuilding
        // the client.
        val country = cache.country
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder().addHeader("country", country.code)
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
