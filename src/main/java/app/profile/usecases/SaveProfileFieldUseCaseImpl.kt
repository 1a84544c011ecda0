/*
 * Saves the phone number by sending it to the remote data source only; no local copy is written
 * here.
 */
package app.profile.usecases

import app.profile2.ProfileRepositoryImpl
import app.taskhistory.dto.BdrPhoneNumberDto

class SaveProfileFieldUseCaseImpl(
    private val repository: ProfileRepositoryImpl,
) : SaveProfileFieldUseCase {

    override suspend fun saveProfileField(countryCode: String, phoneNumber: String) {
        // The country code and number are wrapped, in that order, in a BdrPhoneNumberDto for the
        // remote update.
        repository.remoteDataSource.updateBdrPhoneNumber(
            BdrPhoneNumberDto(
                countryCode,
                phoneNumber
            )
        )
    }
}
