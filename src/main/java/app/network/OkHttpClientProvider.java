/*
 * Builds the HTTP client from a HeaderFactoryParams and a cache directory, both fetched from their
 * providers on each get(). Six fixed request headers go into one HeaderInterceptor, and the
 * params' settings follow as a second interceptor. Responses are cached in the given directory,
 * and the result is the client type RetrofitProvider takes.
 */
package app.network;

import java.io.File;

import app.collections.SetUtils;
import app.di.CoroutineScopes;
import app.network.headers.HeaderInterceptor;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements xh0.a_2 {
    public final CoroutineScopes module;
    public final xh0.a_2<HeaderFactoryParams> headerFactoryProvider;
    public final xh0.a_2<File> cacheDirProvider;

    public OkHttpClientProvider(CoroutineScopes module, xh0.a_2<HeaderFactoryParams> headerFactoryProvider, xh0.a_2<File> cacheDirProvider) {
        this.module = module;
        this.headerFactoryProvider = headerFactoryProvider;
        this.cacheDirProvider = cacheDirProvider;
    }

    @Override
    public final Object get() {
        HeaderFactoryParams headerFactoryParams = this.headerFactoryProvider.get();
        File file = this.cacheDirProvider.get();
        this.module.getClass();
        // Both inputs are checked for null before the builder is created, so a null input throws
        // before any client is built.
        Intrinsics.checkNotNullParameter(headerFactoryParams, "headerFactory");
        Intrinsics.checkNotNullParameter(file, "cacheDir");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Two interceptors: the header interceptor with six fixed header entries, then
        // headerFactoryParams.settings. The locale, user-agent and version headers read their values
        // from headerFactoryParams.
        Interceptor[] interceptors = {new HeaderInterceptor(SetUtils.setOf((Object[]) new Pair[]{new Pair("Accept", new JsonAcceptHeader()), new Pair("Content-Type", new JsonContentTypeHeader()), new Pair("Accept-Language", new LocaleHeader(headerFactoryParams)), new Pair("User-Agent", new UserAgentHeader(headerFactoryParams)), new Pair("X-Zendesk-Client", new MessagingProductHeader()), new Pair("X-Zendesk-Client-Version", new VersionNameHeader(headerFactoryParams))})), headerFactoryParams.getSettings()};
        // Hands both interceptors to builder.a in array order, headers first; the bound 2 matches
        // the array's fixed length.
        for (int i = 0; i < 2; i++) {
            builder.a(interceptors[i]);
        }
        // 20 MiB response cache
        builder.cache = new Cache(file, 20971520L);
        // Each get() returns a new client, each with a new Cache object.
        return new OkHttpClient(builder);
    }
}
