/*
 * Updates a profile photo locally and then sends it to a remote source. The local repository is
 * written first. The same id, store and photo then go into an UpdatePhotoRequestDto, and a feature
 * flag picks which remote data source receives it.
 */
package app.profile.usecases

import app.features3.SyncFeature
import app.featureflags.FeatureFlags
import app.profile2.ProfileRepositoryImpl
import app.taskhistory.dto.UpdatePhotoRequestDto

class UpdateBdrProfilePhotoUseCaseImpl(
    private val localRepository: ProfileRepositoryImpl,
    private val remoteRepository: ProfileRepositoryImpl,
    private val featureFlags: FeatureFlags
) : UpdateBdrProfilePhotoUseCase {

    override suspend fun updateProfilePhoto(
        bdrId: String,
        storeId: String,
        photo: String
    ) {
        // This runs before the remote call, so if the remote call throws, the local photo has
        // already changed.
        localRepository.updateProfileDetails(
            bdrId,
            storeId,
            photo
        )

        val dto = UpdatePhotoRequestDto(bdrId, storeId, photo)

        // The BFF data source is used when the flag is on, otherwise the regular remote one.
        if (featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_OUTSIDE_OF_SYNC)) {
            remoteRepository.bffRemoteDataSource.updateProfilePhoto(dto)
        } else {
            remoteRepository.remoteDataSource.updateBdrProfilePhoto(dto)
        }
    }
}
