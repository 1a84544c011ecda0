package rewards2

import android.content.Context
import app.prefs3.BaseEncryptedPreferences
import app.toggle.ToggleState

/**
 * The keys in lastUpdatedKeys are handed to the base, and the flag decides whether the file is
 * encrypted.
 */
class SharedPreferencesStore(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: ToggleState
) : BaseEncryptedPreferences(
    context = context,
    sharedPreferencesName = "ONTAP_POC_REWARDS_PREF",
    keys = RewardsPreferenceKeys.lastUpdatedKeys,
    shouldEncrypt = encryptedSharedPreferencesFeatureFlag.isEnabled()
)
