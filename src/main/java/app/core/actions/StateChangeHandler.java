/*
 * Reacts to activity lifecycle states by ordinal. Ordinal 4 saves the feature cache to shared
 * preferences, logging an error when there is no application context. It then starts a session on
 * the host when no activity is counted and the preferences allow it. Other ordinals change
 * nothing.
 */
package app.core.actions;

import android.content.Context;

import app.function.ThrowingConsumer;
import app.chat.ActivityLifecycleHolder;
import app.chat.ActivityState;
import app.chat.StateDefaults;
import logging.SdkLog;
import utils.SharedPreferencesUtils;

/**
 * Reacts to activity lifecycle state changes for the session manager.
 */
public final class StateChangeHandler implements ThrowingConsumer {
    public final SessionManager2 host;

    public StateChangeHandler(SessionManager2 host) {
        this.host = host;
    }

    @Override
    public final void accept(Object ao) throws Exception {
        ActivityState activityState = (ActivityState) ao;
        // Branches on ordinal, so reordering the ActivityState constants changes which state
        // reaches which branch.
        switch (activityState.ordinal()) {
            case 1:
                host.getClass();
                break;
            case 4:
                host.getClass();
                Context appContext = AppContextProvider.getApplicationContext();
                if (appContext != null) {
                    FeaturesCache.getInstance().saveFeaturesToSharedPreferences(appContext);
                } else {
                    SdkLog.error("IBG-Core", "unable to saveFeaturesToSharedPreferences due to null appContext");
                }
                int initialState = StateDefaults.INITIAL;
                ActivityLifecycleHolder activityLifecycle = ActivityLifecycleHolder.INSTANCE;
                // A session may start only when the activity count is zero; with one activity
                // still counted, nothing starts.
                if (activityLifecycle.store.activityCount == 0) {
                    if (AppContextProvider.getApplicationContext() != null
                            && SharedPreferencesUtils.shouldStartSession(AppContextProvider.getApplicationContext())) {
                        host.startSession();
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }
}
