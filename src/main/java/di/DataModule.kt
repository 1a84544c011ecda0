/*
 * Registers with Koin the pieces of an HTTP stack: request and response interceptors, an OkHttp
 * client, a Retrofit builder and a finished Retrofit instance. A Retrofit request resolves a
 * builder, which resolves the OkHttpClient from the registered OkHttpClientProvider. Every binding
 * is a factory, so each injection builds new objects and none are shared.
 */
package di

import app.network4.AuthorizationInterceptor
import app.network4.BdrHeaderInterceptor
import app.network4.CountryHeaderInterceptor
import app.network4.RequestTraceInterceptor
import app.network4.ResponseLoggingInterceptor
import app.network4.TimeZoneInterceptor
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.koin.dsl.module as buildModule
import java.util.Objects
import network.client.DefaultOkHttpClientBuilderProvider
import network.client.OkHttpClientBuilderProvider
import network.client.OkHttpClientProvider

object DataModule {
    val module = buildModule {
        factory<HttpLoggingInterceptor> {
            // Level NONE lets traffic pass through this interceptor without any logging.
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            }
        }
        factory { ResponseLoggingInterceptor() }
        factory { AuthorizationInterceptor(get()) }
        factory { BdrHeaderInterceptor(get()) }
        factory { RequestTraceInterceptor() }
        factory { CountryHeaderInterceptor(get()) }
        factory { TimeZoneInterceptor() }
        factory<OkHttpClientBuilderProvider> { DefaultOkHttpClientBuilderProvider() }
        // Every injection calls getOkHttpClient again.
        factory<OkHttpClient> { get<OkHttpClientProvider>().getOkHttpClient() }
        factory<Retrofit.Builder> {
            val builder = Retrofit.Builder()
            val client = get<OkHttpClient>()
            Objects.requireNonNull(client, "client == null")
            builder.client(client)
            builder.addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().apply {
                        // Lenient parsing accepts slightly malformed JSON, and serializeNulls
                        // writes null fields into request bodies instead of leaving them out.
                        setLenient()
                        serializeNulls()
                    }.create()
                )
            )
            builder
        }
        factory {
            val builder = get<Retrofit.Builder>()
            // The base URL must be registered under this qualifier, or resolving Retrofit fails.
            builder.baseUrl(get<String>(named(DatabaseSource.BASE_URL)))
            builder.build()
        }
    }
}
