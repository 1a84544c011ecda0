package datasource.profile.remote

import app.taskhistory.dto.BdrPhoneNumberDto
import app.taskhistory.dto.UpdatePhotoRequestDto
import bdr2.BdrTaskHistoryGroupModel

/**
 * The profile calls of the backend that ProfileRemoteDataSource makes through BdrApi.
 */
interface ProfileDataSource {
    suspend fun updateBdrProfilePhoto(request: UpdatePhotoRequestDto)

    suspend fun updateBdrPhoneNumber(phoneNumber: BdrPhoneNumberDto)

    suspend fun getTaskHistoryFromRemote(): BdrTaskHistoryGroupModel
}
