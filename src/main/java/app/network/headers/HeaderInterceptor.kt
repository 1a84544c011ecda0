/*
 * Adds headers from name-to-provider pairs to each outgoing OkHttp request, then passes the
 * request on down the chain. Providers are suspend functions awaited with runBlocking, so the
 * calling thread waits for each one in turn.
 */
package app.network.headers

import java.text.Normalizer
import java.util.regex.Pattern
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
        private val interceptors: Set<Pair<String, suspend () -> String?>>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()

        for ((name, provider) in interceptors) {
            // A null or blank value adds no header for that name.
            val header = runBlocking { provider() }?.takeIf { it.isNotBlank() }
            // Decompose accented characters and drop everything outside ASCII
            header
                    ?.let {
                        Normalizer.normalize(it, Normalizer.Form.NFD)
                                .replace(
                                        Pattern.compile("[^\\p{ASCII}]").toRegex(),
                                        ""
                                )
                    }
                    ?.let { builder.addHeader(name, it) }
        }

        request = builder.build()
        return chain.proceed(request)
    }
}
