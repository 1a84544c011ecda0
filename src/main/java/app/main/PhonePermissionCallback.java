/*
 * Receives the grant map of a phone permission request for MainActivity. It calls syncPhoneNumber
 * only when both READ_PHONE_NUMBERS and READ_PHONE_STATE are granted, and otherwise it only logs.
 */
package app.main;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.priratra.ontap.MainActivity;

import java.util.Map;

public final class PhonePermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final MainActivity activity;

    @Override
    public final void onActivityResult(Map<String, Boolean> permissions) {
        MainActivity mainActivity = this.activity;
        Boolean denied = Boolean.FALSE;
        // getOrDefault treats a missing key as denied, so a map lacking either permission skips
        // the sync.
        if (permissions.getOrDefault("android.permission.READ_PHONE_NUMBERS", denied).booleanValue()
                && permissions.getOrDefault("android.permission.READ_PHONE_STATE", denied).booleanValue()) {
            Log.d("PHONE_NUMBER", "Permissions access granted");
            mainActivity.syncPhoneNumber();
            return;
        }
        Log.d("PHONE_NUMBER", "Permissions access not granted");
    }

    public PhonePermissionCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
