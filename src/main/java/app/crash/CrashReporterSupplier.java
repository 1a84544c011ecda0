/*
 * Shared supplier whose invoke builds a new CrashPreferences on every call rather than returning a
 * cached one.
 */
package app.crash;

import ki0.a_2;

import app.support.runtime.i_2;

import modules.ModuleRegistry;

import settings.CrashPreferences;

import yh0.n_2;

public final class CrashReporterSupplier extends i_2 implements a_2 {
    public static final CrashReporterSupplier instance = new CrashReporterSupplier();

    public CrashReporterSupplier() {
        super(0);
    }

    @Override
    public CrashPreferences invoke() {
        n_2 moduleList = ModuleRegistry.moduleList;
        // Callers get a distinct object per call.
        return new CrashPreferences();
    }
}
