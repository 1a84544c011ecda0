/*
 * A no-argument Kotlin function object whose invoke returns the session info from
 * AppContextProvider; callers share the one INSTANCE.
 */
package app.launch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import provider.AppContextProvider;

/**
 * Provides the session info from {@link AppContextProvider}.
 */
public final class SessionInfoProvider extends Lambda implements Function0 {

    public static final SessionInfoProvider INSTANCE = new SessionInfoProvider();

    public SessionInfoProvider() {
        // Arity 0 tells the Lambda base that the function takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContextProvider.getSessionInfo();
    }
}
