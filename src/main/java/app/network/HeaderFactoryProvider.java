/*
 * Builds, on each get(), a HeaderFactoryParams from the component config's versionName and an
 * SdkHeaderDependencies. OkHttpClientProvider takes this type and reads its locale, user-agent and
 * version header values from it.
 */
package app.network;

import app.chat.di.ZendeskComponentConfig;
import app.di.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderFactoryProvider implements xh0.a_2 {
    public final CoroutineScopes module;
    public final xh0.a_2<ZendeskComponentConfig> componentConfigProvider;
    public final xh0.a_2<SdkHeaderDependencies> networkDataProvider;

    public HeaderFactoryProvider(CoroutineScopes module, xh0.a_2<ZendeskComponentConfig> componentConfigProvider, xh0.a_2<SdkHeaderDependencies> networkDataProvider) {
        this.module = module;
        this.componentConfigProvider = componentConfigProvider;
        this.networkDataProvider = networkDataProvider;
    }

    @Override
    public final Object get() {
        // Both dependencies are fetched before any null check, so a failure inside either provider
        // surfaces before this method's own checks run.
        ZendeskComponentConfig zendeskComponentConfig = this.componentConfigProvider.get();
        SdkHeaderDependencies sdkHeaderDependencies = this.networkDataProvider.get();
        this.module.getClass();
        Intrinsics.checkNotNullParameter(zendeskComponentConfig, "componentConfig");
        Intrinsics.checkNotNullParameter(sdkHeaderDependencies, "networkData");
        return new HeaderFactoryParams(zendeskComponentConfig.versionName, sdkHeaderDependencies);
    }
}
