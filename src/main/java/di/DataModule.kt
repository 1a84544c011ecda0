package di

import app.network4.AuthorizationInterceptor
import app.network4.BdrHeaderInterceptor
import app.network4.CountryHeaderInterceptor
import app.network4.RequestTraceInterceptor
import app.network4.ResponseLoggingInterceptor
import app.network4.TimeZoneInterceptor
import com.google.gson.GsonBuilder
import com.google.gson.internal.g_2
import injection.buildModule
import java.util.Objects
import network.client.DefaultOkHttpClientBuilderProvider
import network.client.OkHttpClientBuilderProvider
import network.client.OkHttpClientProvider
import service.ContextService

object DataModule {
    val module = buildModule {
        factory<tl0.a_2> {
            tl0.a_2(0).apply {
                c = tl0.a_2.a_3.NONE
            }
        }
        factory { ResponseLoggingInterceptor() }
        factory { AuthorizationInterceptor(get()) }
        factory { BdrHeaderInterceptor(get()) }
        factory { RequestTraceInterceptor() }
        factory { CountryHeaderInterceptor(get()) }
        factory { TimeZoneInterceptor() }
        factory { ContextService(get()) }
        factory<OkHttpClientBuilderProvider> { DefaultOkHttpClientBuilderProvider() }
        // Being a factory, this calls getOkHttpClient() again on every resolution; whether one
        // client is shared is left to OkHttpClientProvider.
        factory<fl0.y_2> { get<OkHttpClientProvider>().getOkHttpClient() }
        factory<um0.d0_2.b_2> {
            val builder = um0.d0_2.b_2()
            val client = get<fl0.y_2>()
            // Fails here with the message "client == null" if the provider yields null, so the
            // error surfaces when this is resolved, not later inside the builder.
            Objects.requireNonNull(client, "client == null")
            builder.b = client
            builder.a(
                vm0.a_2(
                    GsonBuilder().apply {
                        l = true
                        j = true
                    }.create()
                )
            )
            builder
        }
        // Each resolution takes a fresh builder from the factory above, so setting the base URL
        // here never changes another consumer's builder.
        factory {
            val builder = get<um0.d0_2.b_2>()
            builder.b(get<String>(g_2.g(DatabaseSource.BASE_URL)))
            builder.c()
        }
    }
}
