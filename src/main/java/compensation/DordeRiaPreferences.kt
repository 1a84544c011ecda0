/*
 * Opens a named preference store over the compensation key set and passes the given toggle's
 * enabled state to the encrypted base.
 */
package compensation

import android.content.Context
import app.prefs3.BaseEncryptedPreferences
import app.toggle.ToggleState

class DordeRiaPreferences(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: ToggleState,
) : BaseEncryptedPreferences(
    context,
    "ONTAP_VARIABLE_COMPENSATION_PREF",
    DordeRiaPreferenceKeys.keys,
    encryptedSharedPreferencesFeatureFlag.isEnabled()
)
