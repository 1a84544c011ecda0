/*
 * Adds a timezone header with the ID of the device's default ICU time zone, read on each request,
 * then forwards the request. An IOException from the chain is logged and replaced by a built
 * response with code 999 and the exception text as the body.
 */
package app.network4

import android.icu.util.TimeZone
import com.priratra.ontap.common.log.Logger
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class TimeZoneInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val zone = TimeZone.getDefault()
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder().addHeader("timezone", zone.id)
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
