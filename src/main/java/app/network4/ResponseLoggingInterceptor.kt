/*
 * Logs the body of responses whose status is from 400 to 500 and returns the response to the
 * caller unchanged. The body is buffered fully, inflated when gzip encoded, decoded with the
 * declared charset or UTF-8, and read from a copy so the stream stays readable downstream.
 */
package app.network4

import com.priratra.ontap.common.log.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import java.nio.charset.Charset

class ResponseLoggingInterceptor : Interceptor {

    private companion object {

        val UTF8: Charset = Charset.forName("UTF-8")
    }

    private fun responseBody(response: Response): String? {
        // 1. Get http response body.
        val body = response.body ?: return null
        // 2. Reject body when content length is zero.
        if (body.contentLength() == 0L) return null
        // 3. Get and sipping body content
        val source = body.source()
        // Pulls the whole body into the source's buffer without consuming it, so the caller can
        // still read it afterwards.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer
        var res = buffer
        if ("gzip".equals(response.headers["Content-Encoding"], ignoreCase = true)) {
            var gzipSource: GzipSource? = null
            try {
                // Decompresses a clone, because GzipSource would otherwise drain the shared
                // buffer.
                gzipSource = GzipSource(buffer.clone())
                res = Buffer()
                res.writeAll(gzipSource)
            } finally {
                gzipSource?.close()
            }
        }
        // 4. Detecting charset
        val contentType = body.contentType()
        var charset = contentType?.charset(UTF8)
        if (charset == null) charset = UTF8
        // 5. Cloning buffer for leaving original buffer alone, then returning content as String
        return res.clone().readString(charset)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.code.also {
            // The range is inclusive: 400 and 500 are logged, while 501 and above are not.
            if (it in 400..500) {// Error Message.
                responseBody(response)?.let { message ->
                    Logger.e(message)
                }
            }
        }
        return response
    }

}
