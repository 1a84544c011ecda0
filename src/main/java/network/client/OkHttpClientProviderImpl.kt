/*
 * Builds an OkHttp client in three steps. It takes a builder from the injected builder provider,
 * adds the injected interceptors, then sets read and write timeouts from the config, in seconds,
 * before building.
 */
package network.client

import app.network.config.RequestTimeoutConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import java.util.concurrent.TimeUnit

class OkHttpClientProviderImpl(
    private val okHttpClientBuilderProvider: OkHttpClientBuilderProvider,
    private val interceptors: List<Interceptor>,
    private val requestTimeoutFeatureFlag: RequestTimeoutConfig,
) : OkHttpClientProvider {
    override fun getOkHttpClient(): OkHttpClient {
        val okHttpClientBuilder = okHttpClientBuilderProvider.getOkHttpClientBuilder()
        // Interceptors are added in list order, after any the builder already has, and OkHttp runs
        // them in the order added.
        interceptors.forEach {
            okHttpClientBuilder.addInterceptor(it)
        }
        okHttpClientBuilder.readTimeout(
            requestTimeoutFeatureFlag.requestReadTimeout,
            TimeUnit.SECONDS,
        )
        okHttpClientBuilder.writeTimeout(
            requestTimeoutFeatureFlag.requestWriteTimeout,
            TimeUnit.SECONDS,
        )
        return okHttpClientBuilder.build()
    }
}
