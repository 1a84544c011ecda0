/*
 * Builds a new SettingsRemoteSource on every get call, wrapping whatever SettingsRestClient the
 * injected provider returns at that moment. Nothing is cached here, so callers that need one
 * shared source must scope this provider themselves.
 */
package app.settings.di;

import app.util.SettingsModule;

import xh0.a_2;

public final class SettingsRemoteSourceProvider implements a_2 {
    public final SettingsModule module;
    public final a_2<SettingsRestClient> settingsRestClientProvider;

    public SettingsRemoteSourceProvider(SettingsModule settingsModule, a_2<SettingsRestClient> settingsRestClientProvider) {
        this.module = settingsModule;
        this.settingsRestClientProvider = settingsRestClientProvider;
    }

    @Override
    public final Object get() {
        SettingsRestClient settingsRestClient = this.settingsRestClientProvider.get();
        return new SettingsRemoteSource(settingsRestClient);
    }
}
