/*
 * Rewrites each outgoing OkHttp request with authorization, JSON content type and locale headers,
 * then passes the rebuilt request down the chain.
 */
package app.network2

import app.locale.LocaleManager
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Response
import dispatch2.DispatcherProvider
import java.io.IOException
import okhttp3.internal.http.RealInterceptorChain

class HeaderInterceptor(val config: NetworkConfig) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val chain = chain as RealInterceptorChain
        val headers = chain.request().newBuilder()
        // header() replaces any value already set under the same name, so these values override
        // the caller's.
        headers.header("Authorization", DispatcherProvider.authorization())
        headers.header("Content-Type", "application/json")
        // zone and country both carry the locale's country code, e.g. FR for fr-FR, while
        // Accept-Language gets the full tag.
        val zone = LocaleManager.getLocale().country
        headers.header("zone", zone)
        val country = LocaleManager.getLocale().country
        headers.header("country", country)
        val language = LocaleManager.getLocale().toLanguageTag()
        headers.header("Accept-Language", language)
        return chain.proceed(OkHttp3Instrumentation.build(headers))
    }
}
