/*
 * Lists the auth preference keys. allKeys is the set the base class checks on each save and
 * filters by when migrating stored values.
 */
package app.prefs3

object AuthPreferenceKeys {
    const val KEY_TOKEN_EXPIRATION_TIME = "TOKEN_EXPIRATION_TIME"
    const val KEY_AUTH_TOKEN = "AUTH_TOKEN"
    const val KEY_AUTH_STATUS = "AUTH_STATUS"
    const val KEY_ACCESS_TOKEN = "ACCESS_TOKEN"
    const val KEY_ATTEMPT_STATUS = "ATTEMPT_STATUS"
    const val KEY_SYNC_STAGE = "SYNC_STAGE"

    val allKeys = setOf(
        KEY_ACCESS_TOKEN, KEY_AUTH_STATUS, KEY_TOKEN_EXPIRATION_TIME,
        KEY_AUTH_TOKEN, KEY_ATTEMPT_STATUS, KEY_SYNC_STAGE
    )
}
