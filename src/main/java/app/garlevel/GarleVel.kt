/*
 * Preference store for the popup checkbox key, built on BaseEncryptedPreferences under
 * "ONTAP_TASK_PREF".
 */
package app.garlevel

import android.content.Context
import app.prefs3.BaseEncryptedPreferences
import app.toggle.ToggleState

/**
 * Only the flag's isEnabled() value at construction reaches the base class.
 */
class GarleVel(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: ToggleState
) : BaseEncryptedPreferences(
    context,
    "ONTAP_TASK_PREF",
    PopupPrefKeys.keys,
    encryptedSharedPreferencesFeatureFlag.isEnabled()
)
