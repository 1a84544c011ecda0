/*
 * Copies a profile photo for a bdrId from the local profile repository to the remote one. Both
 * constructor arguments have the same concrete type, so argument order alone decides which one is
 * read and which is written.
 */
package app.sync5

import app.profile2.ProfileRepository
import app.profile2.ProfileRepositoryImpl
import com.priratra.ontap.common.log.Logger

class BdrProfilePhotoRefresher(localProfileRepository: ProfileRepositoryImpl, remoteProfileRepository: ProfileRepositoryImpl) : ProfilePhotoRefresher {

	private val localProfileRepository: ProfileRepository = localProfileRepository;
	private val remoteProfileRepository: ProfileRepository = remoteProfileRepository;

	override suspend fun refreshProfilePhoto(bdrId: String) {
		val userProfile = localProfileRepository.getProfile(bdrId)
		if (!userProfile.profilePhoto.isNullOrEmpty()) {
			remoteProfileRepository.updateProfileDetails(bdrId, userProfile.profilePhoto ?: "", userProfile.profilePhotoContentType
					?: "")
		} else if (userProfile.isThirdPartyBdr == false) {
			Logger.e("SyncProfileRepository", "User profile photo is null or empty. ProfilePhotoContentType: " + userProfile.profilePhotoContentType)
		}
	}
}
