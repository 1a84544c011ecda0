/*
 * Supplies, on each get(), a new File naming a fixed subdirectory of the context's cache
 * directory; nothing here creates the directory on disk.
 */
package app.network;

import android.content.Context;

import java.io.File;

import app.di.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;

public final class CacheDirProvider implements xh0.a_2 {
    public final CoroutineScopes module;
    public final xh0.a_2<Context> contextProvider;

    public CacheDirProvider(CoroutineScopes module, xh0.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // getClass() on a null module throws NullPointerException before the path is built.
        this.module.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        return new File(context.getCacheDir(), "zendesk.android");
    }
}
