/*
 * Declares local storage for a profile and its task history. That covers the history's last-update
 * timestamp, the history group itself, the profile record and its photo.
 */
package profile

import bdr2.BdrProfileModel
import bdr2.BdrTaskHistoryGroupModel
import app.taskhistory.dto.UpdatePhotoRequestDto

interface ProfileLocalDataSource {
    fun saveTaskHistoryLastUpdateDate(timestamp: Long)
    suspend fun saveTaskHistory(bdrTaskHistoryGroup: BdrTaskHistoryGroupModel)
    suspend fun getBdrInfoById(bdrId: String): BdrProfileModel
    suspend fun insertProfile(bdrProfile: BdrProfileModel)
    /**
     * Returns null when no task history is stored.
     */
    suspend fun getTaskHistoryFromLocal(): BdrTaskHistoryGroupModel?
    suspend fun updateProfilePhoto(updatePhotoRequestDto: UpdatePhotoRequestDto)

}
