/*
 * Stamps each request with bdrId and vendorId headers taken from the cache, with the bdrId value
 * coming from the cache's tokenId, then proceeds. On IOException the error is logged and a
 * synthetic 999 response holding the exception text is returned.
 */
package app.network4

import auth.cache.AuthCache
import com.priratra.ontap.common.log.Logger
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class BdrHeaderInterceptor(private val cache: AuthCache) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        // addHeader appends rather than replaces, so a bdrId header already set by the caller
        // stays alongside this one.
        requestBuilder.addHeader("bdrId", cache.tokenId)
        requestBuilder.addHeader("vendorId", cache.vendorId)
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
