/*
 * Declares profile storage operations: a non-suspending last-sync-time setter, plus suspending
 * profile reads, saves and updates.
 */
package app.profile2

import bdr2.BdrProfileModel
import bdr2.BdrTaskHistoryGroupModel

interface ProfileRepository {

    fun setLastSyncTime(value: Long)

    suspend fun getProfile(id: String?): BdrProfileModel

    suspend fun saveProfile(model: BdrTaskHistoryGroupModel)

    suspend fun updateProfile(model: BdrProfileModel)

    suspend fun updateProfileDetails(id: String, value1: String, value2: String)
}
