/*
 * Creates the CrashReportHandler behind ModuleRegistry.reportStore, whose lazy wrapper keeps the
 * first instance for later use.
 */
package modules;

import functions.Function0;

import reports.CrashReportHandler;

import app.support.runtime.Lambda;

public final class ReportModuleSupplier extends Lambda implements Function0 {

    public static final ReportModuleSupplier INSTANCE = new ReportModuleSupplier();

    public ReportModuleSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CrashReportHandler();
    }
}
