package app.network2

import app.locale.LocaleManager
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import fl0.a0_2
import fl0.f0_2
import fl0.v_2
import dispatch2.DispatcherProvider
import java.io.IOException
import kl0.f_2

class HeaderInterceptor(val config: NetworkConfig) : v_2 {
    @Throws(IOException::class)
    override fun intercept(chain: v_2.a_2): f0_2 {
        // The downcast throws ClassCastException if the chain is any other implementation.
        val chain = chain as f_2
        val headers = a0_2.a_2(chain.e)
        headers.a("Authorization", DispatcherProvider.authorization())
        headers.a("Content-Type", "application/json")
        // The zone and country headers both carry the same country value.
        val zone = LocaleManager.getLocale().country
        headers.a("zone", zone)
        val country = LocaleManager.getLocale().country
        headers.a("country", country)
        val language = LocaleManager.getLocale().toLanguageTag()
        headers.a("Accept-Language", language)
        return chain.a(OkHttp3Instrumentation.build(headers))
    }
}
