/*
 * Declares a suspending save of the profile's phone number, given a country code and a number.
 */
package app.profile.usecases

interface SaveProfileFieldUseCase {
    suspend fun saveProfileField(countryCode: String, phoneNumber: String)
}
