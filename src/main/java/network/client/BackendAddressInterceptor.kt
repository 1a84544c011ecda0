package network.client

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the address that the `backend.url` setting (a system property) names,
 * keeping its path and query; the hosts written in the code stay as they are. Without the
 * setting no interceptor is made.
 */
class BackendAddressInterceptor(private val address: HttpUrl) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
            .scheme(address.scheme).host(address.host).port(address.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        fun fromSetting(): BackendAddressInterceptor? =
            System.getProperty("backend.url")?.toHttpUrlOrNull()?.let(::BackendAddressInterceptor)
    }
}
