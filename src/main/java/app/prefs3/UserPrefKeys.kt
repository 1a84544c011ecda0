/*
 * Key names for the stored user id, country and vendor id, collected in allKeys.
 */
package app.prefs3

object UserPrefKeys {
    const val KEY_USER_ID = "USER_ID"
    const val KEY_COUNTRY = "COUNTRY"
    const val KEY_VENDOR_ID = "VENDOR_ID"

    val allKeys = setOf(
        KEY_USER_ID,
        KEY_COUNTRY,
        KEY_VENDOR_ID,
    )
}
