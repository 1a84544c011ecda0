/*
 * Assembles the final API client from three inputs: the base URL from the component config, the
 * OkHttpClient as call factory, and the Moshi converter factory. By type, the last two are the
 * outputs of OkHttpClientProvider and MoshiConverterFactoryProvider. Each get() fetches all three
 * inputs and builds a new instance.
 */
package app.network;

import app.chat.di.ZendeskComponentConfig;
import app.di.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import network.retrofit.callbacks.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RetrofitProvider implements xh0.a_2 {
    public final CoroutineScopes module;
    public final xh0.a_2<ZendeskComponentConfig> componentConfigProvider;
    public final xh0.a_2<OkHttpClient> okHttpClientProvider;
    public final xh0.a_2<MoshiConverterFactory> moshiConverterFactoryProvider;

    public RetrofitProvider(CoroutineScopes module, xh0.a_2<ZendeskComponentConfig> componentConfigProvider, xh0.a_2<OkHttpClient> okHttpClientProvider, xh0.a_2<MoshiConverterFactory> moshiConverterFactoryProvider) {
        this.module = module;
        this.componentConfigProvider = componentConfigProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    }

    @Override
    public final Object get() {
        // Dependencies are fetched in this order, before any of them is checked for null.
        ZendeskComponentConfig zendeskComponentConfig = this.componentConfigProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        MoshiConverterFactory moshiConverterFactory = this.moshiConverterFactoryProvider.get();
        // getClass() serves only to throw NullPointerException if module is null.
        this.module.getClass();
        Intrinsics.checkNotNullParameter(zendeskComponentConfig, "componentConfig");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(moshiConverterFactory, "moshiConverterFactory");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(zendeskComponentConfig.baseUrl);
        retrofitBuilder.callFactory = okHttpClient;
        retrofitBuilder.addConverterFactory(moshiConverterFactory);
        // build() runs only after the base URL, call factory and converter have all been set.
        return retrofitBuilder.build();
    }
}
