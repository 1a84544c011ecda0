package app.core.actions;

import app.function.ThrowingConsumer;

/**
 * Starts syncing old sessions once an NDK crashing session is found.
 */
public final class CacheHolder implements ThrowingConsumer<NdkSession> {
    public final TaskCategory syncer;

    public CacheHolder(final TaskCategory syncer) {
        this.syncer = syncer;
    }

    @Override
    public final void accept(final NdkSession session) throws Exception {
        InstabugLog.debug("IBG-Core", "NDK crashing session found. Sync old sessions");
        // The session argument is unused; the task gets this holder, and through it the syncer.
        AppExecutor.execute(new SessionCleanupTask(this));
    }
}
