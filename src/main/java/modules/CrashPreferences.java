/*
 * Supplies the SharedPreferences named "instabug_crash" for a PreferenceDelegate built from a key
 * and a value. It returns null when no application context is available.
 */
package modules;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.actions.AppContextProvider;

import app.preferences.PreferenceDelegate;

import storage.SharedPreferencesUtils;

import utils.Lazy;

public final class CrashPreferences extends PreferenceDelegate {

    public CrashPreferences(String str, Object value) {
        super(str, value);
    }

    @Override
    public final SharedPreferences getPreferences() {
        // Reading the field makes sure ModuleRegistry is initialized
        Lazy moduleList = ModuleRegistry.moduleList;
        Context context = AppContextProvider.getContext();
        // Returns null instead of throwing when no context is set, so callers must handle a null
        // result.
        if (context == null) {
            return null;
        }
        return SharedPreferencesUtils.getSharedPreferences(context, "instabug_crash");
    }
}
