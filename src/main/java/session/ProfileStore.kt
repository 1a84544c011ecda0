package session

/**
 * Where the signed-in user's id, country and vendor id are kept (UserPrefs).
 */
interface ProfileStore {
    fun saveUserId(id: String)
    fun getUserId(): String
    fun deleteUserId()
    fun saveCountry(countryCode: String)
    fun getCountry(): String
    fun deleteCountry()
    fun saveVendorId(vendorId: String)
    fun getVendorId(): String
    fun deleteVendorId()
}
