/*
 * Builds the module list that ModuleRegistry.moduleList computes lazily, so the list is created
 * once on first use.
 */
package modules;

import core.CoreModule;

import app.diagnostics.ExitReasonCollector;

import exceptions.ExceptionModule;

import app.crash.FeatureModule;

import functions.Function0;

import app.helpers.CommonHelpersKt;

import plugins.Module;

import app.support.runtime.Lambda;

import watchdog.WatchdogManager;

public final class ModuleListSupplier extends Lambda implements Function0 {

    public static final ModuleListSupplier INSTANCE = new ModuleListSupplier();

    public ModuleListSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call creates five new modules in this fixed order. The first is FeatureModule and
        // the last is ExitReasonCollector. Reusing the registry's lazy value keeps the same
        // instances.
        return CommonHelpersKt.listOfElements(
                new Module[]{new FeatureModule(),
                        new CoreModule(),
                        new WatchdogManager(),
                        new ExceptionModule(),
                        new ExitReasonCollector()});
    }
}
