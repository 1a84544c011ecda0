/*
 * Syncs the user profile under the default retry wrapper. It updates the BDR id and profile photo
 * with the cached token, fetches the user's accounts, saves a BDR profile locally, and then
 * fetches and stores task history. The task history step has its own retry wrapper, nested inside
 * the outer one, and it stamps the local last sync time after saving.
 */
package com.priratra.ontap.profile.sync

import app.account.model.UserAccountModel as AccountIds
import auth.cache.AuthCache
import bdr2.BdrProfileModel
import bdr2.BdrTaskHistoryGroupModel
import app.sync5.BdrIdHandler
import app.sync5.ProfilePhotoRefresher
import app.sync5.UserNameProvider
import com.priratra.ontap.sync.model.entity.SyncEntity
import app.profile2.ProfileRepositoryImpl
import sync.repository.SyncRepository
import ontap.sync.retry.syncWithDefaultRetry
import pillars.PillarsState
import app.useraccount.UserAccountRemoteDatasource as UserAccountRepository
import java.util.Date

class SyncProfileRepository(
    private val userAccountDatasource: UserAccountRepository,
    private val localProfileRepository: ProfileRepositoryImpl,
    private val remoteProfileRepository: ProfileRepositoryImpl,
    private val authCache: AuthCache,
    private val refreshBdrProfilePhoto: ProfilePhotoRefresher,
    private val updateBdrFirebase: BdrIdHandler,
    private val getBdrName: UserNameProvider,
): SyncRepository() {

    override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState {
        return syncWithDefaultRetry(TAG) {
            // The steps run in order, so an exception here ends the attempt before the accounts,
            // profile and history are touched.
            updateBdrFirebase.updateBdrId(authCache.getToken())
            refreshBdrProfilePhoto.refreshProfilePhoto(authCache.getToken())

            val accountIds = userAccountDatasource.getAccounts()

            saveBdrProfile(accountIds)
            retrieveAndStoreTaskHistory()
        }
    }

    private suspend fun saveBdrProfile(accountIds: AccountIds) {
        // When bdrId is null, nothing is written to the local profile.
        accountIds.bdrId?.let { id ->
            val bdrProfile = BdrProfileModel(
                id,
                getBdrName.invoke(),
                accountIds.photo,
                accountIds.photoContentType,
                accountIds.thirdPartyBdr
            )
            localProfileRepository.updateProfile(bdrProfile)
        }
    }

    /**
     * Public and wrapped in its own retry, so it can run alone; called from the sync above, its
     * retries run inside the outer ones.
     */
    suspend fun retrieveAndStoreTaskHistory() = syncWithDefaultRetry(TAG) {
        // The cast throws ClassCastException if the remote result is any other type.
        val taskHistory =
            remoteProfileRepository.remoteDataSource.getTaskHistoryFromRemote() as BdrTaskHistoryGroupModel
        // Update the local task history and last sync time
        localProfileRepository.saveProfile(taskHistory)
        // The time is stored in epoch milliseconds, and only after saveProfile returns.
        localProfileRepository.setLastSyncTime(Date().time)
    }

    companion object {
        private const val TAG = "SyncProfileRepository"
    }
}
