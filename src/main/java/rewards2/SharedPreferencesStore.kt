package rewards2

import android.content.Context
import app.prefs3.BaseEncryptedPreferences
import app.toggle.ToggleState

/**
 * Only the keys in lastUpdatedKeys are marked sensitive, and the flag only switches in-memory
 * caching.
 */
class SharedPreferencesStore(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: ToggleState
) : BaseEncryptedPreferences(
    context = context,
    fileName = "ONTAP_POC_REWARDS_PREF",
    entriesWithSensitiveData = RewardsPreferenceKeys.lastUpdatedKeys,
    cacheDataOnMemory = encryptedSharedPreferencesFeatureFlag.isEnabled()
)
