/*
 * Caches the bug state listener and initializes the service locator when the class loads.
 */
package telemetry;

import apm.ServiceLocator;

public final class TelemetryHolder {

    public static final BugStateListener agent = ServiceLocator.getBugStateListener();

    static {
        // This runs after the agent field is set, because static initializers execute in source
        // order.
        ServiceLocator.initialize();
    }
}
