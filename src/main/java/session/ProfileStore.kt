package session

/**
 * The signed-in user's id, country code and vendor id as stored on the device.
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
