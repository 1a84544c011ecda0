/*
 * Pairs the Context and the component config into an SdkHeaderDependencies, the value type
 * HeaderFactoryProvider takes as its network data. Each get() fetches both inputs again and builds
 * a new instance.
 */
package app.network;

import android.content.Context;

import app.chat.di.ZendeskComponentConfig;
import app.di.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkConfigProvider implements xh0.a_2 {
    public final CoroutineScopes module;
    public final xh0.a_2<ZendeskComponentConfig> componentConfigProvider;
    public final xh0.a_2<Context> contextProvider;

    public NetworkConfigProvider(CoroutineScopes module, xh0.a_2<ZendeskComponentConfig> componentConfigProvider, xh0.a_2<Context> contextProvider) {
        this.module = module;
        this.componentConfigProvider = componentConfigProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        ZendeskComponentConfig zendeskComponentConfig = this.componentConfigProvider.get();
        Context context = this.contextProvider.get();
        // Serves only to throw NullPointerException if module is null; the module contributes
        // nothing else to the result.
        this.module.getClass();
        Intrinsics.checkNotNullParameter(zendeskComponentConfig, "componentConfig");
        Intrinsics.checkNotNullParameter(context, "context");
        return new SdkHeaderDependencies(context, zendeskComponentConfig);
    }
}
