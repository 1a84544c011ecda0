/*
 * Background job that clears the stored fatal hangs; WatchdogManager queues it on the thread pool
 * when detection turns out to be disabled.
 */
package watchdog;

import app.core.actions.AppContextProvider;

import di.ServiceLocator;

public final class FlushTask implements Runnable {
    public FlushTask() {
    }

    @Override
    public final void run() {
        ServiceLocator core = ServiceLocator.instance;
        ServiceLocator.getFatalHangStore().clear(AppContextProvider.getContext());
    }
}
