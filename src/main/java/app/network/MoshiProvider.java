/*
 * Builds a fresh Moshi on every get(), from a builder given one new dg0.c_2 instance through b();
 * nothing is cached between calls.
 */
package app.network;

import com.squareup.moshi.Moshi;

import app.di.CoroutineScopes;

public final class MoshiProvider implements xh0.a_2 {
    public final CoroutineScopes module;

    public MoshiProvider(CoroutineScopes module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        moshiBuilder.b(new dg0.c_2());
        return new Moshi(moshiBuilder);
    }
}
