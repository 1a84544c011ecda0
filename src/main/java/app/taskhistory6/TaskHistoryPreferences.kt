/*
 * Task history preference store that gives the shared encrypted-preferences base class a fixed
 * file name and the task history key set. The feature flag's isEnabled value is read once, when
 * the store is built.
 */
package app.taskhistory6

import android.content.Context
import app.prefs3.BaseEncryptedPreferences
import app.toggle.ToggleState as EncryptedSharedPreferencesFeatureFlag

class TaskHistoryPreferences(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: EncryptedSharedPreferencesFeatureFlag,
) : BaseEncryptedPreferences(
    context,
    "ONTAP_BDR_TASK_HISTORY_PREF",
    TaskHistoryKeys.keys,
    encryptedSharedPreferencesFeatureFlag.isEnabled()
)
