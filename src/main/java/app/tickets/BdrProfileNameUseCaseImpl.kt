/*
 * Reads the name from the profile the repository returns for the given id and returns it
 * unchanged, logging an error first when it is null or empty.
 */
package app.tickets

import app.profile2.ProfileRepositoryImpl
import com.priratra.ontap.common.log.Logger

class BdrProfileNameUseCaseImpl(
    private val profileRepository: ProfileRepositoryImpl
) : BdrProfileNameUseCase {

    private companion object {
        private const val TAG = "GetBdrProfileNameUseCaseImpl"
    }

    override suspend fun getBdrProfileName(bdrProfileId: String): String? {
        val name = profileRepository.getProfile(bdrProfileId).name
        if (name.isNullOrEmpty()) {
            Logger.e(TAG, "BdrProfileModel name is null or empty")
        }
        return name
    }
}
