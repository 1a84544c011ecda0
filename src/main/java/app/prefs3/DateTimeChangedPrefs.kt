/*
 * Records date or time change actions in unencrypted preferences and exposes them through
 * ActionRegistry. Registering, reading and clearing all work on one key, so the store never holds
 * more than one action.
 */
package app.prefs3

import actions.ActionRegistry
import android.content.Context
import androidx.annotation.VisibleForTesting

class DateTimeChangedPrefs(context: Context) :
    BaseEncryptedPreferences(
        context = context,
        sharedPreferencesName = SHARED_PREFERENCES_NAME,
        keys = DateTimeChangedKeys.allKeys,
        shouldEncrypt = SHOULD_ENCRYPT
    ),
    ActionRegistry {

    /**
     * Overwrites the single key, so each new action replaces the previous one rather than adding
     * to a list.
     */
    override fun registerAction(action: String) {
        saveString(DateTimeChangedKeys.DATE_OR_TIME_CHANGED, action)
    }

    override fun clearRegisters() {
        removeAll()
    }

    override fun getRegisteredActions() = getString(DateTimeChangedKeys.DATE_OR_TIME_CHANGED)

    companion object {
        @VisibleForTesting
        internal const val SHOULD_ENCRYPT = false

        @VisibleForTesting
        internal const val SHARED_PREFERENCES_NAME = "ONTAP_DATE_OR_TIME_CHANGED_PREF"
    }
}
