/*
 * Keeps the main screen's UI flags and runs a few startup and profile actions. Each flag is a
 * SingleLiveEvent set to false on creation. Each public state property points to the same object
 * as its backing field, so a change made through either one is seen by observers of both.
 * Morning-overview saving and phone-number updates run as coroutines in viewModelScope, while
 * token refresh is a suspend call that runs in the caller's coroutine. Most injected managers and
 * use cases are exposed as fields for other code in the module to call directly.
 */
package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthManagerApi
import auth.cache.AuthCache
import app.featureflags.FeatureFlags
import app.sync4.FullSyncCheck
import app.sync4.FullSyncMark
import app.sync4.FullSyncReset
import app.offline.usecase.MorningOverviewSaver
import app.offline.usecase.MorningOverviewViewedCheck
import app.profile.usecases.SaveProfileFieldUseCase
import app.root.SecurityCheck
import app.startup.RouteJustificationRestorer
import app.startup.UnfinishedPhotoTasksCleaner
import app.startup.UnfinishedSurveyCleaner
import app.startup.UnfinishedVisitCleaner
import app.startup.SelneDorRestorer
import sync5.ClearSyncStageCallback
import sync5.SyncStageSupplier
import app.usecases.HasTasksTodayUseCase
import events.SingleLiveEvent
import battery.BatteryMonitorStarter
import instabug.InstabugManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(
    internal val authManager: AuthManagerApi,
    val featureFlags: FeatureFlags,
    internal val shouldShowDayChallengeUseCase: HasTasksTodayUseCase,
    internal val shouldShowMorningOverviewUseCase: MorningOverviewViewedCheck,
    private val saveMorningOverviewViewedDateUseCase: MorningOverviewSaver,
    internal val clearSyncStageUseCase: ClearSyncStageCallback,
    internal val getSyncStageUseCase: SyncStageSupplier,
    internal val isFullSyncCompletedUseCase: FullSyncCheck,
    @JvmField internal val setFullSyncCompletedUseCase: FullSyncMark,
    @JvmField internal val removeFullSyncCompletedUseCase: FullSyncReset,
    @JvmField internal val appSecurityLock: SecurityCheck,
    @JvmField internal val batteryMonitor: BatteryMonitorStarter,
    @JvmField internal val authCache: AuthCache,
    internal val multiplePhotosManager: UnfinishedPhotoTasksCleaner,
    private val melreRioManager: SelneDorRestorer,
    internal val selneDorManager: UnfinishedVisitCleaner,
    private val endRouteManager: RouteJustificationRestorer,
    val instabugManager: InstabugManager,
    internal val surveyAnswerManager: UnfinishedSurveyCleaner,
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val updatePhoneNumber: SaveProfileFieldUseCase
) : ViewModel() {

    private val morningOverviewShown = SingleLiveEvent<Boolean>().apply { value = false }
    internal val loadingVisible = SingleLiveEvent<Boolean>().apply { value = false }
    internal val errorVisible = SingleLiveEvent<Boolean>().apply { value = false }
    internal val syncInProgress = SingleLiveEvent<Boolean>().apply { value = false }
    internal val tokenRefreshing = SingleLiveEvent<Boolean>().apply { value = false }
    internal val updatePhoneDialogVisible = SingleLiveEvent<Boolean>().apply { value = false }
    private val surveyVisible = SingleLiveEvent<Boolean>().apply { value = false }

    val morningOverviewShownState: SingleLiveEvent<Boolean> = morningOverviewShown
    /**
     * Unlike the other states, this one has no backing field; it is its own instance, and nothing
     * in this class changes it.
     */
    val morningOverviewHiddenState: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>().apply { value = false }
    val loadingState: SingleLiveEvent<Boolean> = loadingVisible
    val errorState: SingleLiveEvent<Boolean> = errorVisible
    val syncState: SingleLiveEvent<Boolean> = syncInProgress
    val tokenState: SingleLiveEvent<Boolean> = tokenRefreshing
    val phoneDialogState: SingleLiveEvent<Boolean> = updatePhoneDialogVisible
    val surveyState: SingleLiveEvent<Boolean> = surveyVisible

    internal var refreshInProgress: Boolean = false

    /**
     * These getters return the private managers under other names, giving module code read access
     * without a settable property.
     */
    internal val endRouteJustification get() = endRouteManager
    internal val selneDor get() = melreRioManager

    fun showMorningOverview() {
        morningOverviewShown.value = true
    }
    fun setMorningOverviewViewedDate() {
        // The save is launched in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes; the user id is read inside the coroutine, not when the method is
        // called.
        viewModelScope.launch {
            saveMorningOverviewViewedDateUseCase(authCache.getUserId())
        }
    }
    suspend fun tryRefreshToken(): Boolean {
        // A refresh is attempted only when getAccessToken returns true, and the result is then
        // whatever refreshToken returns. If getAccessToken returns false, refreshToken is never
        // called and the result is false.
        return if (authManager.getAccessToken()) {
            authManager.refreshToken()
        } else {
            false
        }
    }
    fun sendBdrPhoneNumber(newValue: String) {
        viewModelScope.launch {
            val userId = authCache.getUserId()
            // Nothing is saved when either the cached user id or the new value is empty; for
            // example, a newValue of "" leaves the profile unchanged.
            if (userId.isNotEmpty() && newValue.isNotEmpty()) {
                updatePhoneNumber.saveProfileField(authCache.getUserId(),newValue)
            }
        }
    }
}
