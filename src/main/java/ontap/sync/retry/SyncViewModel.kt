/*
 * Drives a sync of managed entities from a view model. startSync stores the notification and
 * entity list, and startSyncAllEntities enqueues them with the sync manager and collects the
 * summaries it emits. Each summary updates the saved sync stage, the progress, failure and status
 * LiveData, and analytics. An unauthorized essential failure launches an authorization refresh on
 * the IO dispatcher, which reports back through syncResult. retrySync and cancelSync stop the
 * current work through the manager's work ID, and the status can be reset or marked as an
 * unauthorized error from outside.
 */
package ontap.sync.retry

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth2.AuthManagerApi
import app.featureflags.FeatureFlags
import app.notification.SyncNotificationIntent
import app.offline.usecase.VoidAction
import app.sync.error.SyncError
import app.sync4.FullSyncReset
import app.sync6.SyncAnalytics
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.sync.model.entity.ManagedSyncEntity
import com.priratra.ontap.sync.model.summary.SyncSummary
import event.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import profilefab.ProfileFabVisibilityFeatureFlag
import sync2.SyncManager
import sync5.CountryCodeSupplier
import sync5.SaveSyncStageUseCase
import sync5.SyncStageSupplier
import syncstate.SyncStage
import syncstate.SyncStatus

class SyncViewModel(
    application: Application,
    private val syncManager: SyncManager,
    private val analyticsEvents: SyncAnalytics,
    private val saveLastSyncDateTimeUseCase: VoidAction,
    private val saveSyncStageUseCase: SaveSyncStageUseCase,
    val getSyncStageUseCase: SyncStageSupplier,
    val getCountryCodeUseCase: CountryCodeSupplier,
    private val removeFullSyncCompletedUseCase: FullSyncReset,
    val authManager: AuthManagerApi,
    val featureFlags: FeatureFlags,
    private val profileFabVisibilityFeatureFlag: ProfileFabVisibilityFeatureFlag,
) : AndroidViewModel(application) {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Must be set by startSync before startSyncAllEntities gets past its entity check, since
     * reading an unset lateinit property throws.
     */
    lateinit var syncNotificationIntent: SyncNotificationIntent
    /**
     * Null until startSync runs; while it is null, startSyncAllEntities, syncAllEntities and the
     * restart in retrySync do nothing.
     */
    var entities: List<ManagedSyncEntity>? = null
    /**
     * Latest authorization refresh job; null until the first unauthorized failure, and kept after
     * it completes.
     */
    private var syncJob: Job? = null
    /**
     * Decides between the SUCCESS and USER_IN_THE_ROUTE stages when a sync finishes without
     * failure; nothing in this class changes it from true.
     */
    var isSyncActive: Boolean = true

    val syncProgress: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Starts true and is only written when a summary reaches completed == total with no essential
     * failure.
     */
    val syncFailed: MutableLiveData<Boolean> = MutableLiveData(true)
    val syncState: MutableLiveData<SyncStatus> = MutableLiveData(
        SyncStatus(isActive = false, hasError = false)
    )
    /**
     * Receives one Event after each authorization refresh finishes.
     */
    val syncResult: MutableLiveData<Event<Unit>> = MutableLiveData()
    val profileFabVisibilityFlag get() = profileFabVisibilityFeatureFlag

    /** Starts syncing these entities, the notification showing the progress. */
    fun startSync(notification: SyncNotificationIntent, entities: List<ManagedSyncEntity>) {
        syncNotificationIntent = notification
        this.entities = entities
        startSyncAllEntities()
    }

    fun syncAllEntities() = startSyncAllEntities()

    /** The running sync stops and the same entities sync again. */
    fun retrySync() {
        // The current work is cancelled by its ID before enqueueing again; with no work ID the
        // cancel does nothing.
        cancelSync()
        startSyncAllEntities()
    }

    fun resetSyncState() {
        // Uses setValue, so it must be called on the main thread.
        syncState.value = SyncStatus(isActive = false, hasError = false)
    }

    /** The token could not be refreshed: the sync ends with an error. */
    fun showUnauthorizedError() {
        // postValue lets this be called from any thread; observers get the value later on the main
        // thread.
        syncState.postValue(SyncStatus(isActive = true, hasError = true))
    }

    fun startSyncAllEntities() {
        // Without entities there is nothing to enqueue, so no coroutine is launched.
        val entitieList = entities ?: return
        viewModelScope.launch {
            // The stage is IN_PROGRESS before the first summary and stays so until a summary with
            // completed equal to total picks a final stage.
            saveSyncStageUseCase.invoke(SyncStage.IN_PROGRESS.stage)
            syncManager
                .enqueueSync(entitieList, syncNotificationIntent)
                .collect { syncEvent ->
                    syncEvent.getContentIfNotHandled()?.let { summary ->
                        if (summary.completed == summary.total) {
                            // Example: 5 of 5 done, not failed and active gives SUCCESS; failed
                            // with an essential entity failing gives ERROR; failed with only
                            // non-essential failures gives PARTIAL_SUCCESS.
                            if (!summary.isFailed && isSyncActive)
                                saveSyncStageUseCase.invoke(SyncStage.SUCCESS.stage)
                            else if (!summary.isFailed && !isSyncActive)
                                saveSyncStageUseCase.invoke(SyncStage.USER_IN_THE_ROUTE.stage)
                            else if (summary.isFailed && summary.anyEssentialEntityHasFailed)
                                saveSyncStageUseCase.invoke(SyncStage.ERROR.stage)
                            else if (summary.isFailed && !summary.anyEssentialEntityHasFailed)
                                saveSyncStageUseCase.invoke(SyncStage.PARTIAL_SUCCESS.stage)
                        }
                        // The collector runs in viewModelScope on the main thread, so LiveData is
                        // set directly here, unlike the refresh path, which posts from IO.
                        syncProgress.value = summary.syncProgress
                        if (summary.anyEssentialEntityHasFailed) {
                            when (summary.error) {
                                SyncError.UNAUTHORIZED -> {
                                    // Refresh the authorization once, or again after the previous attempt has completed
                                    if (syncJob == null)
                                        // syncJob holds the latest refresh job, so the isCompleted
                                        // check refers to the most recent refresh.
                                        syncJob =
                                            viewModelScope
                                                .launch(ioDispatcher) {
                                                    refreshAuthorization()
                                                }

                                    else if (syncJob!!.isCompleted)
                                        syncJob = viewModelScope.launch(ioDispatcher) {
                                            refreshAuthorization()
                                        }
                                    // syncState is not changed in this branch, so the failure is
                                    // tracked here when the status is inactive and by the check
                                    // after the when when it is active, never both.
                                    if (syncState.value?.isActive != true) showSyncError(summary)
                                }

                                else -> {
                                    // Inside this branch anyEssentialEntityHasFailed is true, so
                                    // the status is always active with an error.
                                    syncState.value =
                                        SyncStatus(
                                            isActive = true,
                                            hasError = summary.anyEssentialEntityHasFailed
                                        )
                                }
                            }
                        } else if (summary.completed == summary.total) {
                            // Reached only when no essential entity failed, so any failure here
                            // comes from non-essential entities.
                            syncFailed.value = summary.isFailed
                            summary.error?.let {
                                // With an error but no essential failure this yields
                                // SyncStatus(true, false), and the check below then tracks the
                                // error's name.
                                syncState.value =
                                    SyncStatus(
                                        isActive = true,
                                        hasError = summary.anyEssentialEntityHasFailed
                                    )
                            }
                                ?: run { syncState.value = SyncStatus(isActive = false, false) }
                            // The last-sync time and completion are recorded only for a finished
                            // sync without an essential failure.
                            saveLastSyncDateTimeUseCase.invoke()
                            analyticsEvents.trackSyncCompleted()
                        }
                        // Any summary that leaves the status active is tracked as a failure.
                        if (syncState.value?.isActive == true) showSyncError(summary)
                    }
                }
        }
    }

    suspend fun refreshAuthorization() {
        // The full-sync-completed mark is removed before the session is invalidated, and
        // syncResult observers are told only after both calls return.
        removeFullSyncCompletedUseCase.invoke()
        authManager.invalidateSession(true)
        // postValue is used because this runs on the IO dispatcher.
        syncResult.postValue(Event(Unit))
    }

    fun cancelSync() {
        // With no work ID nothing is cancelled; clearing the ID afterwards makes a second call a
        // no-op.
        syncManager.workId?.let { id ->
            Logger.e("SyncManager", "Cancel sync with id $id")
            syncManager.workManager.cancelWorkById(id)
            syncManager.workId = null
        }
    }

    /**
     * Only reports to analytics; no LiveData is changed.
     */
    private fun showSyncError(summary: SyncSummary) {
        // The error's name is tracked, the generic text when there is none.
        val message =
            summary.error?.name
                ?: "Failed to sync data"
        analyticsEvents.trackSyncFailed(message)
    }
}
