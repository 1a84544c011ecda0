/*
 * Applies a JSON settings response to non-fatal reporting. When the response holds a
 * "non_fatalsv2" object, the handler passes its "enabled" value under the NON_FATAL_ERRORS name to
 * k_2.d and parses an optional blacklist. It then stores the whole object as a string under
 * "ib_non_fatals_settings" in shared preferences. A response without that object changes nothing.
 */
package app.reporting.nonfatal;

import android.content.SharedPreferences;

import app.blacklist.BlacklistParser;
import app.callback.JsonCallback;
import app.core.actions.FeatureStatus;
import app.prefs.FeatureManager;
import app.prefs.PreferencesProvider;
import app.settings.SettingsCache;

import com.google.gson.internal.k_2;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public final class NonFatalsSettingsHandler implements JsonCallback {

    public final SettingsCache cache;

    public NonFatalsSettingsHandler() {
        cache = SettingsCache.getInstance();
    }

    @Override
    public final void onResult(JSONObject jsonObject) {
        JSONObject json = jsonObject.optJSONObject("non_fatalsv2");
        if (json == null) {
            return;
        }
        // optDouble returns 0 when "enabled" is missing or not numeric.
        k_2.d(FeatureStatus.NON_FATAL_ERRORS.name(), (double) json.optDouble("enabled", 0));
        FeatureManager.getInstance();
        FeatureStatus featureStatus = FeatureStatus.NON_FATAL_ERRORS;
        FeatureManager.isFeatureEnabled(featureStatus);
        FeatureStatus.FeatureState enabledState = FeatureStatus.FeatureState.ENABLED;
        json.optInt("non_fatals_max_count", 10);
        json.optInt("occurrences_max_count", 5);
        // A malformed blacklist throws JSONException, which is caught here so the settings are
        // still saved below.
        if (json.has("blacklist")) {
            try {
                BlacklistParser.parse(json.getJSONObject("blacklist"));
            } catch (JSONException ignored) {
            }
        }
        cache.settings = cache.settings;
        FeatureManager.getInstance();
        String settingsJson = JSONObjectInstrumentation.toString(json);
        // Saving needs both the provider instance and its editor; if either is null, nothing is
        // persisted. Editor.apply() commits the write in the background.
        if (PreferencesProvider.getInstance() != null) {
            SharedPreferences.Editor editor = PreferencesProvider.getInstance().editor;
            if (editor != null) {
                editor.putString("ib_non_fatals_settings", settingsJson).apply();
            }
        }
    }
}
