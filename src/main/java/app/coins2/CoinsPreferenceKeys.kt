/*
 * Lists the preference key names handed to the coins preference store.
 */
package app.coins2

object CoinsPreferenceKeys {

    private const val KEY_COINS_LAST_UPDATE_DATE = "KEY_COINS_LAST_UPDATE_DATE"

    val keys = setOf(KEY_COINS_LAST_UPDATE_DATE)
}
