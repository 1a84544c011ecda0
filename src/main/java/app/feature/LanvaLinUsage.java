/*
 * Singleton that tracks whether bug-reporting usage is exceeded, keeping the flag in memory and in
 * the "instabug_bug_reporting" shared preferences under "bug_reporting_usage_exceeded".
 * loadUsageExceeded fills the memory copy from storage; setUsageExceeded updates memory first and
 * then writes to storage.
 */
package app.feature;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.actions.AppContextProvider;
import app.preferences.PreferenceEditor;
import app.preferences.PreferenceStorage;

import prefs.SharedPreferencesUtils;

import yh0.s_2;

public final class LanvaLinUsage implements UsageExceededSetter {

    public static final LanvaLinUsage instance = new LanvaLinUsage();
    public static volatile boolean usageExceeded;
    /**
     * Set to true by both the load and the setter, marking that usageExceeded holds a value that
     * has been loaded or set.
     */
    public static boolean usageExceededChecked;

    public LanvaLinUsage() {
    }

    public final synchronized void loadUsageExceeded() {
        PreferenceStorage preferences = getPreferences();
        // With no app context or no stored key, the flag loads as false.
        boolean exceeded = preferences != null && preferences.getBoolean("bug_reporting_usage_exceeded", false);
        usageExceededChecked = true;
        usageExceeded = exceeded;
        s_2 unit = s_2.a;
    }

    /**
     * Returns null when there is no application context, so callers must handle a missing store.
     */
    public static PreferenceStorage getPreferences() {
        Context context = AppContextProvider.getContext();
        if (context == null) {
            return null;
        }
        return SharedPreferencesUtils.getSharedPreferences(context, "instabug_bug_reporting");
    }

    @Override
    public void setUsageExceeded(boolean exceeded) {
        // The memory copy changes even when nothing can be written, for example without a context.
        usageExceeded = exceeded;
        usageExceededChecked = true;
        PreferenceStorage preferences = getPreferences();
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor != null) {
            SharedPreferences.Editor putResult = ((PreferenceEditor) editor).putBoolean("bug_reporting_usage_exceeded", exceeded);
            if (putResult != null) {
                // apply writes in the background, so the stored value may lag the in-memory one
                // for a short time.
                putResult.apply();
            }
        }
    }
}
