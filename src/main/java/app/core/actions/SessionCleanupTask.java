/*
 * Empties the cleaner reached through the handler's syncer (cache, then state, then release) and
 * then posts CLEANED_UP on the shared event bus.
 */
package app.core.actions;

import app.core.bus.CoreEventBus;
import app.core.cleanup.CacheCleaner;
import app.core.dispatch.EventDispatcher;
import app.core.events.CoreEvent;
import app.core.locator.ServiceLocator;

public final class SessionCleanupTask implements Runnable {
    public final NdkCrashSyncHandler target;

    public SessionCleanupTask(NdkCrashSyncHandler handler) {
        this.target = handler;
    }

    @Override
    public final void run() {
        NdkCrashSyncHandler handler = this.target;
        CacheCleaner cleaner = handler.syncer.cleaner;
        cleaner.clearCache();
        cleaner.clearState();
        cleaner.release();
        EventDispatcher dispatcher = ServiceLocator.dispatcher;
        // Posted only after all three cleaner calls return, so if one of them throws, no
        // CLEANED_UP event goes out.
        CoreEventBus.INSTANCE.post(CoreEvent.CLEANED_UP);
    }
}
