package network.client

import okhttp3.OkHttpClient

class DefaultOkHttpClientBuilderProvider : OkHttpClientBuilderProvider {
    /**
     * Returns a new builder on every call, so settings never carry over between clients.
     */
    override fun getOkHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
}
