/*
 * Tags every request passing through with a requestTraceId header holding a fresh random UUID.
 * IOExceptions from the chain are logged and converted into a built 999 response carrying the
 * exception message and text.
 */
package app.network4

import com.priratra.ontap.common.log.Logger
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.util.UUID

class RequestTraceInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        val requestTraceId = UUID.randomUUID().toString()
        requestBuilder.addHeader("requestTraceId", requestTraceId)
        val request = requestBuilder.build()

        return try {
            chain.proceed(request)
        } catch (e: IOException) {
            Logger.e(e)
            // toResponseBody is given null, so this body has no media type.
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
