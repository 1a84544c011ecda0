package perf;

import core.CoreApp;

import app.perf.PerfLogger;

import startup.StartupRegistry;

/**
 * A startup hook whose only effect is to create the performance monitor early.
 */
public final class TraceInitializer implements StartupRegistry.Initializer {

    @Override
    public final void initialize() {
        // reading the logger and resolving the monitor forces their early creation
        PerfLogger logger = PerformanceMonitor.logger;
        PerformanceMonitor monitor = CoreApp.getInstance().get(PerformanceMonitor.class);
    }
}
