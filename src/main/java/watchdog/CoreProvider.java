/*
 * Supplier that returns the result callback held by the service locator; WatchdogManager reads it
 * lazily to report failure and success.
 */
package watchdog;

import callback.ResultCallback;

import di.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoreProvider extends Lambda implements Function0 {
    public static final CoreProvider instance = new CoreProvider();

    public CoreProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (ResultCallback) ServiceLocator.resultCallback.getValue();
    }
}
