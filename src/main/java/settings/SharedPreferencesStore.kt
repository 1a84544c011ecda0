package settings

import android.content.Context
import app.prefs3.BaseEncryptedPreferences
import app.toggle.ToggleState

/**
 * The settings preferences file that ApiServiceModule binds through ServiceFactoryQ, beside the
 * rewards one; it is encrypted when the flag is on, and no keys are migrated into it.
 */
class SharedPreferencesStore(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: ToggleState
) : BaseEncryptedPreferences(
    context = context,
    sharedPreferencesName = "ONTAP_SETTINGS_PREF",
    keys = emptySet(),
    shouldEncrypt = encryptedSharedPreferencesFeatureFlag.isEnabled()
)
