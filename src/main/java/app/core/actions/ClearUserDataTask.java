package app.core.actions;

import cache.CacheHolder;
import coreevents.CoreEvent;
import lang.LazyValue;
import sync.SyncDispatcher;

/**
 * Clears the current user's data after logout.
 */
public final class ClearUserDataTask implements Runnable {
    public final SdkEventHandler handler;

    public ClearUserDataTask(SdkEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // All three stores are cleared before USER_LOGGED_OUT is dispatched.
        handler.sdk.userDataStore.clearUserData();
        handler.sdk.userDataStore.clearSessionData();
        handler.sdk.userDataStore.clearCachedData();
        // Reading the field makes sure the cache holder is initialized.
        LazyValue lazyValue = CacheHolder.lazyValue;
        SyncDispatcher.INSTANCE.dispatch(CoreEvent.USER_LOGGED_OUT);
    }
}
