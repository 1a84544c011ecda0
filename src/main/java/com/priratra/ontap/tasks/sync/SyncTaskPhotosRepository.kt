/*
 * Keeps cached task photos in step with local tasks. Download clears all task images, then saves
 * images for AVAILABLE and JUSTIFIED tasks. Upload can demand Wi-Fi behind a feature flag, then
 * deletes expired images and clears the cache under a mutex, then encrypts older photos. The
 * companion flag and mutex are shared by every instance.
 */
package com.priratra.ontap.tasks.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.coroutine.NetworkStateMonitor
import app.features3.ImageConfig
import app.featureflags.FeatureFlags
import kotlinx.coroutines.sync.Mutex as createMutex
import app.survey.task.TaskStatus.AVAILABLE
import app.survey.task.TaskStatus.JUSTIFIED
import app.tasks2.TaskLocalDataSource
import app.taskphoto2.TaskPhotoDataSource
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.sync.model.entity.SyncEntity
import encryption.EncryptionFeatureFlag
import encryption.isEnabled
import kotlinx.coroutines.sync.withLock
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository
import pillars.PillarsState

class SyncTaskPhotosRepository(
    private val repository: TaskLocalDataSource,
    private val photoRepository: TaskPhotoDataSource,
    private val networkHelper: NetworkStateMonitor,
    private val featureFlags: FeatureFlags,
    private val encryptionFeatureFlag: EncryptionFeatureFlag,
) : SyncRepository() {

    override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState =
        syncWithDefaultRetry("SyncTasksRepository") {
            // Deleting first means the stored images come only from the two status queries below,
            // not from earlier runs.
            photoRepository.deleteAllTaskImages()

            val availableImages = repository.getTasksByQuery(AVAILABLE)
            photoRepository.saveTaskImages(availableImages, AVAILABLE)

            val justifiedImages = repository.getTasksByQuery(JUSTIFIED)
            photoRepository.saveTaskImages(justifiedImages, JUSTIFIED)
        }

    override suspend fun syncUpWithRetry(): PillarsState {
        // If the feature flag for multiple photos is enabled, we check the wi-fi connection
        // before executing the sync.
        if (featureFlags.getBooleanVariable(ImageConfig.MULTIPLE_PHOTOS_CHECK_WIFI) == true) {
            // With no active network, getNetworkCapabilities gets null and returns null, so the
            // safe call fails the Wi-Fi check and Loading is returned.
            val connectManager =
                networkHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            when {
                // The underlying network is Wi-Fi, continue
                connectManager.getNetworkCapabilities(connectManager.activeNetwork)
                    ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> Unit

                // Otherwise, do nothing
                else -> return PillarsState.Loading
            }
        }

        // While an earlier cleanup has the flag set, this returns Loading without waiting for the
        // lock.
        if (isRunning) return PillarsState.Loading

        val state = syncWithDefaultRetry(TAG) {
            val semaphore = syncMutex

            semaphore.withLock {
                try {
                    // The flag is reset on both the success and the exception path. Exceptions are
                    // logged and not rethrown, so the retry wrapper sees the block finish
                    // normally.
                    isRunning = true
                    photoRepository.deleteExpiredTaskImages("tasks/")
                    photoRepository.clearTaskImageCache()
                    isRunning = false
                } catch (e: Exception) {
                    Logger.e(TAG, e)
                    isRunning = false
                }
            }
        }

        // The value passed on is the one read before refresh is called. This step runs whatever
        // state the cleanup returned.
        val flagEnabled = encryptionFeatureFlag.isEnabled()
        encryptionFeatureFlag.refresh()
        photoRepository.encryptPreExistingPhotosAndDeleteNotEncryptedOnes(flagEnabled)

        return state
    }

    companion object {
        private const val TAG = "SyncTaskPhotosRepository"

        private var isRunning: Boolean = false

        private val syncMutex = createMutex()
    }
}
