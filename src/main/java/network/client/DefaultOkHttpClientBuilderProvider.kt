package network.client

import okhttp3.OkHttpClient

class DefaultOkHttpClientBuilderProvider : OkHttpClientBuilderProvider {
    /**
     * Returns a new builder on every call, so settings never carry over between clients. The
     * `backend.url` setting points it at the backend stand-in (stubs/backend).
     */
    override fun getOkHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .apply { BackendAddressInterceptor.fromSetting()?.let { addInterceptor(it) } }
}
