/*
 * Implements AuthStorage on top of the "ONTAP_AUTH_PREF" preferences, restricted to
 * AuthPreferenceKeys.allKeys and encrypted when the toggle is enabled. Every value is stored as a
 * string. Tokens, status and sync stage are stored as given, while the expiration time and attempt
 * count are converted from numbers. Each delete removes its key, so a later read returns "", or 0
 * for the attempt count.
 */
package app.prefs3

import android.content.Context
import app.auth.AuthStorage
import app.toggle.ToggleState

class OntapAuthPreferences(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: ToggleState,
) : BaseEncryptedPreferences(
    context = context,
    sharedPreferencesName = "ONTAP_AUTH_PREF",
    keys = AuthPreferenceKeys.allKeys,
    shouldEncrypt = encryptedSharedPreferencesFeatureFlag.isEnabled()
), AuthStorage {

    override fun getAuthToken() = getString(AuthPreferenceKeys.KEY_AUTH_TOKEN)

    override fun saveAuthToken(authTokenJson: String) =
        saveString(AuthPreferenceKeys.KEY_AUTH_TOKEN, authTokenJson)

    override fun deleteAuthToken() =
        removePreference(AuthPreferenceKeys.KEY_AUTH_TOKEN)

    override fun getAccessToken() = getString(AuthPreferenceKeys.KEY_ACCESS_TOKEN)

    override fun saveAccessToken(accessToken: String) =
        saveString(AuthPreferenceKeys.KEY_ACCESS_TOKEN, accessToken)

    override fun deleteAccessToken() =
        removePreference(AuthPreferenceKeys.KEY_ACCESS_TOKEN)

    /**
     * Returns the expiration as the decimal string written by saveTokenExpirationTime, or "" when
     * none is stored. Callers must parse it themselves.
     */
    override fun getTokenExpirationTime() = getString(AuthPreferenceKeys.KEY_TOKEN_EXPIRATION_TIME)

    override fun saveTokenExpirationTime(expirationTime: Long) =
        saveString(AuthPreferenceKeys.KEY_TOKEN_EXPIRATION_TIME, expirationTime.toString())

    override fun deleteTokenExpirationTime() =
        removePreference(AuthPreferenceKeys.KEY_TOKEN_EXPIRATION_TIME)

    override fun getAuthStatus() = getString(AuthPreferenceKeys.KEY_AUTH_STATUS)

    override fun saveAuthStatus(authStatus: String) =
        saveString(AuthPreferenceKeys.KEY_AUTH_STATUS, authStatus)

    override fun deleteAuthStatus() =
        removePreference(AuthPreferenceKeys.KEY_AUTH_STATUS)

    /**
     * Example: saveAttempt(3) stores "3" and this returns 3. After deleteAttempt, the empty string
     * maps to DEFAULT_ATTEMPT_STATUS. toInt runs outside getString's exception guard, so a
     * non-numeric stored value throws NumberFormatException to the caller.
     */
    override fun getAttempt() = getString(AuthPreferenceKeys.KEY_ATTEMPT_STATUS)
        .takeIf { it.isNotEmpty() }?.toInt() ?: DEFAULT_ATTEMPT_STATUS

    override fun saveAttempt(attempt: Int) =
        saveString(AuthPreferenceKeys.KEY_ATTEMPT_STATUS, attempt.toString())

    override fun deleteAttempt() =
        removePreference(AuthPreferenceKeys.KEY_ATTEMPT_STATUS)

    override fun getSyncStage() = getString(AuthPreferenceKeys.KEY_SYNC_STAGE)

    override fun saveSyncStage(stage: String) =
        saveString(AuthPreferenceKeys.KEY_SYNC_STAGE, stage)

    override fun clearSyncStage() =
        removePreference(AuthPreferenceKeys.KEY_SYNC_STAGE)

    companion object {
        // Returned by getAttempt when no attempt count is stored.
        private const val DEFAULT_ATTEMPT_STATUS = 0
    }
}
