/*
 * Runnable that stores the current wall-clock time in milliseconds under the
 * ib_last_foreground_time preference key.
 */
package app.chat;

import android.content.SharedPreferences;

import settings.FeatureManager;
import settings.PreferencesProvider;

/**
 * Stores the current time as the last foreground time.
 */
public final class ForegroundTimeUpdateTask implements Runnable {

    @Override
    public void run() {
        FeatureManager.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // If the preferences provider or its editor is absent, the task returns without storing
        // anything.
        if (PreferencesProvider.getInstance() != null) {
            SharedPreferences.Editor editor = PreferencesProvider.getInstance().editor;
            // commit() writes synchronously and returns a success flag, which this code ignores.
            if (editor != null) {
                //noinspection ResultOfMethodCallIgnored
                editor.putLong("ib_last_foreground_time", currentTimeMillis).commit();
            }
        }
    }
}
