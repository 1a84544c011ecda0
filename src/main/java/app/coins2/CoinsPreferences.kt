/*
 * Configures the coins preference store with its name, its key set, and the toggle's enabled
 * state, which is read once at construction.
 */
package app.coins2

import android.content.Context
import app.prefs3.BaseEncryptedPreferences
import app.toggle.ToggleState

class CoinsPreferences(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: ToggleState
) : BaseEncryptedPreferences(
    context,
    "ONTAP_COINS_PREF",
    CoinsPreferenceKeys.keys,
    encryptedSharedPreferencesFeatureFlag.isEnabled()
)
