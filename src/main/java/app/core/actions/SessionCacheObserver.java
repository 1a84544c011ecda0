/*
 * Handles the outcome of caching a session. On success it writes ib_is_first_session as false, so
 * later reads treat the first session as over; the write is skipped when no preferences provider
 * or editor exists. On failure it only logs the error.
 */
package app.core.actions;

import android.content.SharedPreferences;

import logging.SdkLog;
import observers.CompletionObserver;
import settings.FeatureManager;
import settings.PreferencesProvider;

public final class SessionCacheObserver extends CompletionObserver {

    public final SessionManager2 owner;

    public SessionCacheObserver(SessionManager2 owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
        owner.getClass();
        FeatureManager.getInstance().getClass();
        if (PreferencesProvider.getInstance() != null) {
            SharedPreferences.Editor editor = PreferencesProvider.getInstance().editor;
            if (editor != null) {
                editor.putBoolean("ib_is_first_session", false).apply();
            }
        }
    }

    @Override
    public void onError(Throwable th2) {
        SdkLog.exception("IBG-Core", "Error while caching session", th2);
    }
}
