/*
 * Single-method interface supplying a ready OkHttp client, so a lambda can implement it.
 */
package network.client

import okhttp3.OkHttpClient

fun interface OkHttpClientProvider {
    fun getOkHttpClient(): OkHttpClient
}
