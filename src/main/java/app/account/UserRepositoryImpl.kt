/*
 * Keeps the user id, vendor id and country in ProfileStore by forwarding each call. Country is the
 * only value that is converted: it is written as its code and read back through toCountry.
 */
package app.account

import app.auth.Country
import session.ProfileStore
import oblanex.toCountry

class UserRepositoryImpl(
    private val userPersistence: ProfileStore
) : repository.UserRepository {
    override fun getUserId(): String {
        return userPersistence.getUserId()
    }

    override fun saveUserId(id: String) {
        userPersistence.saveUserId(id)
    }

    fun deleteUserId() {
        userPersistence.deleteUserId()
    }

    override fun getVendorId(): String {
        return userPersistence.getVendorId()
    }

    override fun getCountry(): Country {
        // toCountry turns the stored code string into a Country, so its handling of an empty or
        // unknown code decides the result.
        return userPersistence.getCountry().toCountry()
    }

    override fun saveCountry(country: Country) {
        userPersistence.saveCountry(country.code)
    }

    fun deleteCountry() {
        userPersistence.deleteCountry()
    }

    override fun saveVendorId(vendorId: String) {
        userPersistence.saveVendorId(vendorId)
    }

    fun deleteVendorId() {
        userPersistence.deleteVendorId()
    }
}
