/*
 * Supplies a SettingsApi on request by taking the object from retrofitProvider and calling its b
 * method with the SettingsApi class. Each get call repeats this lookup, so any reuse of the result
 * depends on the wrapped provider.
 */
package app.settings.di;

import app.util.SettingsModule;

import network.retrofit.callbacks.d0_2;

import xh0.a_2;

public final class SettingsApiProvider implements a_2 {
    public final SettingsModule module;
    public final a_2<d0_2> retrofitProvider;

    public SettingsApiProvider(SettingsModule settingsModule, a_2<d0_2> retrofitProvider) {
        this.module = settingsModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        d0_2 retrofit = this.retrofitProvider.get();
        return retrofit.b(SettingsApi.class);
    }
}
