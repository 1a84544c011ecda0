/*
 * Wraps the Moshi instance from its provider in a new MoshiConverterFactory on each get(); this is
 * the converter type RetrofitProvider takes.
 */
package app.network;

import com.squareup.moshi.Moshi;

import app.di.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class MoshiConverterFactoryProvider implements xh0.a_2 {
    public final CoroutineScopes module;
    public final xh0.a_2<Moshi> moshiProvider;

    public MoshiConverterFactoryProvider(CoroutineScopes module, xh0.a_2<Moshi> moshiProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public final Object get() {
        Moshi moshi = this.moshiProvider.get();
        this.module.getClass();
        // A null Moshi from the provider throws here, before the factory is made.
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        return new MoshiConverterFactory(moshi);
    }
}
