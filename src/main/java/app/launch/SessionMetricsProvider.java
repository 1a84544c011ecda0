/*
 * A no-argument Kotlin function object whose invoke returns the session metrics from
 * AppContextProvider; callers share the one INSTANCE.
 */
package app.launch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import provider.AppContextProvider;

/**
 * Provides the session metrics from {@link AppContextProvider}.
 */
public final class SessionMetricsProvider extends Lambda implements Function0 {

    public static final SessionMetricsProvider INSTANCE = new SessionMetricsProvider();

    public SessionMetricsProvider() {
        // Arity 0 tells the Lambda base that the function takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContextProvider.getSessionMetrics();
    }
}
