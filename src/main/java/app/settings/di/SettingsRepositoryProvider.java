/*
 * Assembles a new SettingsRestClient on every get call from three injected providers: the settings
 * API, the value named moshi and the component configuration. The dependencies are fetched in that
 * order each time, so a provider that throws stops construction before the client is created.
 */
package app.settings.di;

import app.chat.di.ZendeskComponentConfig;
import app.util.SettingsModule;

import cg0.b0_2;

import xh0.a_2;

public final class SettingsRepositoryProvider implements a_2 {
    public final SettingsModule module;
    public final a_2<ZendeskComponentConfig> componentConfigProvider;
    public final a_2<b0_2> moshiProvider;
    public final a_2<SettingsApi> settingsApiProvider;

    /**
     * The constructor's argument order differs from the field order: the API provider comes
     * second, the moshi provider third and the config provider last.
     */
    public SettingsRepositoryProvider(SettingsModule settingsModule, a_2<SettingsApi> settingsApiProvider, a_2<b0_2> moshiProvider, a_2<ZendeskComponentConfig> componentConfigProvider) {
        this.module = settingsModule;
        this.settingsApiProvider = settingsApiProvider;
        this.moshiProvider = moshiProvider;
        this.componentConfigProvider = componentConfigProvider;
    }

    @Override
    public final Object get() {
        SettingsApi settingsApi = this.settingsApiProvider.get();
        b0_2 moshi = this.moshiProvider.get();
        ZendeskComponentConfig componentConfig = this.componentConfigProvider.get();
        return new SettingsRestClient(settingsApi, moshi, componentConfig);
    }
}
