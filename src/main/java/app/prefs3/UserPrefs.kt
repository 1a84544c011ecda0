/*
 * Implements ProfileStore on top of the ONTAP_USER_PREF preferences, which are always encrypted.
 * User id, country and vendor id each have their own key. Their save, get and delete methods pass
 * that key to the base class string and removal methods, so deleting one value leaves the others
 * in place.
 */
package app.prefs3

import android.content.Context
import session.ProfileStore

class UserPrefs(context: Context) : BaseEncryptedPreferences(
    context = context,
    sharedPreferencesName = "ONTAP_USER_PREF",
    keys = UserPrefKeys.allKeys,
    shouldEncrypt = true
), ProfileStore {

    override fun saveUserId(id: String) = saveString(UserPrefKeys.KEY_USER_ID, id)

    override fun getUserId() = getString(UserPrefKeys.KEY_USER_ID)

    override fun deleteUserId() = removePreference(UserPrefKeys.KEY_USER_ID)

    override fun saveCountry(countryCode: String) = saveString(UserPrefKeys.KEY_COUNTRY, countryCode)

    override fun getCountry() = getString(UserPrefKeys.KEY_COUNTRY)

    override fun deleteCountry() = removePreference(UserPrefKeys.KEY_COUNTRY)

    override fun saveVendorId(vendorId: String) = saveString(UserPrefKeys.KEY_VENDOR_ID, vendorId)

    override fun getVendorId() = getString(UserPrefKeys.KEY_VENDOR_ID)

    override fun deleteVendorId() = removePreference(UserPrefKeys.KEY_VENDOR_ID)
}
