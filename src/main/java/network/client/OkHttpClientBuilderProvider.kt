/*
 * Single-method interface supplying an OkHttp builder, so a lambda can implement it.
 */
package network.client

import okhttp3.OkHttpClient

fun interface OkHttpClientBuilderProvider {
    fun getOkHttpClientBuilder(): OkHttpClient.Builder
}
