/*
 * Reads a crash-diagnostics flag from a JSON server response and stores it in the settings object
 * held by CrashDiagnosticsLocator. The work happens in the failure callback, and the success
 * callback does nothing.
 */
package lanberix;

import callback.ResultCallback;

import com.google.gson.internal.i_2;

import locator.CrashDiagnosticsLocator;

import org.json.JSONObject;

import runtime.Unit;

public final class LanbeRixResponseHandler implements ResultCallback {

    @Override // callback.ResultCallback
    public void onSuccess() {
    }

    @Override // callback.ResultCallback
    public void onFailure(String serverResponse) {
        Object result;
        // A null response returns at once and leaves the stored flag unchanged.
        if (serverResponse == null) {
            return;
        }
        try {
            JSONObject optJSONObject = new JSONObject(serverResponse).optJSONObject("crashes");
            // If either "crashes" or "exit_info" is missing, nothing is written and the earlier
            // value stays.
            JSONObject optJSONObject2 = optJSONObject != null ? optJSONObject.optJSONObject("exit_info") : null;
            if (optJSONObject2 != null) {
                // org.json optBoolean gives false when "enabled" is absent or not a boolean, so
                // such a response turns diagnostics off.
                boolean optBoolean = optJSONObject2.optBoolean("enabled");
                ((LanbeRixAccess) CrashDiagnosticsLocator.lanbeRixSettings.getValue()).setDiagnosticsAvailable(optBoolean);
            }
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            result = i_2.f(throwable);
        }
        // Reports the parsing failure, if the result holds one.
        android.support.v4.media.a_2.a(result, Unit.INSTANCE, "Something went wrong parsing crash diagnostics response", true);
    }
}
