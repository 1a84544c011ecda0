/*
 * Implements ProfileRepository by passing every call to the local data source. The two remote data
 * sources are held and exposed through getters, but no method here calls them. setLastSyncTime
 * stores its value as the task-history last update date. updateProfileDetails packs its arguments
 * into an UpdatePhotoRequestDto first.
 */
package app.profile2

import bdr2.BdrProfileModel
import bdr2.BdrTaskHistoryGroupModel
import datasource.profile.remote.ProfilePhotoDataSource
import datasource.profile.remote.ProfileDataSource
import app.taskhistory.dto.UpdatePhotoRequestDto
import profile.ProfileLocalDataSource

class ProfileRepositoryImpl(
    private val profileLocalDataSource: ProfileLocalDataSource,
    private val profileRemoteDataSource: ProfileDataSource,
    private val bffProfileRemoteDataSource: ProfilePhotoDataSource,
) : ProfileRepository {
    /**
     * Each getter returns the instance given to the constructor.
     */
    val localDataSource get() = profileLocalDataSource
    val remoteDataSource get() = profileRemoteDataSource
    val bffRemoteDataSource get() = bffProfileRemoteDataSource

    override fun setLastSyncTime(value: Long) {
        profileLocalDataSource.saveTaskHistoryLastUpdateDate(value)
    }

    /**
     * A null id is looked up as the empty id.
     */
    override suspend fun getProfile(id: String?): BdrProfileModel {
        return profileLocalDataSource.getBdrInfoById(id.orEmpty())
    }

    override suspend fun saveProfile(model: BdrTaskHistoryGroupModel) {
        profileLocalDataSource.saveTaskHistory(model)
    }

    override suspend fun updateProfile(model: BdrProfileModel) {
        profileLocalDataSource.insertProfile(model)
    }

    override suspend fun updateProfileDetails(id: String, value1: String, value2: String) {
        // The id, value1 and value2 fill the request in that order.
        val photoDto = UpdatePhotoRequestDto(id, value1, value2)
        profileLocalDataSource.updateProfilePhoto(photoDto)
    }
}
