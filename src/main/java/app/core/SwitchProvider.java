/*
 * Chooses its result by kind: 0 yields the immutable empty set, and any other value yields
 * whatever GaugeManager.d() returns.
 */
package app.core;

import com.google.firebase.perf.session.gauges.GaugeManager;

import inject.Provider;

import java.util.Collections;

public final class SwitchProvider implements Provider {
    public final int kind;

    public SwitchProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (this.kind != 0) {
            return GaugeManager.d();
        }
        return Collections.emptySet();
    }
}
