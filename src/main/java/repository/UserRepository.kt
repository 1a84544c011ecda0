package repository

import app.auth.Country

/**
 * The signed-in user: id, vendor and country.
 */
interface UserRepository {
    fun getUserId(): String
    fun saveUserId(id: String)

    fun getVendorId(): String
    fun saveVendorId(vendorId: String)

    fun getCountry(): Country
    fun saveCountry(country: Country)
}
