/*
 * Task-history preference store that gives BaseEncryptedPreferences its own file name and
 * TaskHistoryKeys.keys.
 */
package app.taskhistory5

import android.content.Context
import app.prefs3.BaseEncryptedPreferences
import app.toggle.ToggleState

/**
 * The flag is read once here, so the base class gets only its value at construction.
 */
class TaskHistoryPrefs(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: ToggleState
) : BaseEncryptedPreferences(
    context, "ONTAP_POC_TASK_HISTORY_PREF", TaskHistoryKeys.keys,
    encryptedSharedPreferencesFeatureFlag.isEnabled()
)
