/*
 * Declares the suspend profile calls: uploading a photo, updating the phone number, and fetching a
 * BdrTaskHistoryGroupModel of task history.
 */
package datasource.profile.remote

import app.taskhistory.dto.BdrPhoneNumberDto
import app.taskhistory.dto.UpdatePhotoRequestDto
import bdr2.BdrTaskHistoryGroupModel

interface ProfileDataSource {
    suspend fun updateBdrProfilePhoto(request: UpdatePhotoRequestDto)

    suspend fun updateBdrPhoneNumber(phoneNumber: BdrPhoneNumberDto)

    suspend fun getTaskHistoryFromRemote(): BdrTaskHistoryGroupModel
}
