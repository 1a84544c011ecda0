/*
 * Preferences store named ONTAP_USER_KPIS_PREF over the KpiKeys set. Whether it encrypts is fixed
 * by the toggle's state when the object is constructed.
 */
package kpi2

import android.content.Context
import app.prefs3.BaseEncryptedPreferences
import app.toggle.ToggleState

class OnTapUserKpisPreferences(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: ToggleState,
) : BaseEncryptedPreferences(
    context = context,
    sharedPreferencesName = "ONTAP_USER_KPIS_PREF",
    keys = KpiKeys.keys,
    shouldEncrypt = encryptedSharedPreferencesFeatureFlag.isEnabled()
)
