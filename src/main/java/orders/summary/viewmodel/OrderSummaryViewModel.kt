package orders.summary.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.analytics6.AnalyticsTracker
import app.featureflags.FeatureFlags
import app.features3.OrderFeature
import flags.GalvaNixEntryPointFeatureFlag as GalvaNixEntryPoint
import app.state.RoomStateResult as StateResult
import sync2.SyncManager
import orders.summary.usecase.CountTodayAccountsUseCase
import orders.summary.usecase.CountTodayVisitsUseCase

class OrderSummaryViewModel(
    val countTodayAccountsWithoutOrders: CountTodayAccountsUseCase,
    val featureFlags: FeatureFlags,
    val ordersSummaryAnalyticsEvents: AnalyticsTracker,
    val galvaNixEntryPoint: GalvaNixEntryPoint,
    val countTodayVisitsUseCase: CountTodayVisitsUseCase,
    val syncManager: SyncManager
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    /** Set by the order summary's app bar offset listener: true only while the bar is at rest, fully expanded. */
    @JvmField var appBarExpanded = false
    /** The summary shows a failed sync's snackbar once; its observer clears this when it does. */
    @JvmField var shouldShowSyncError = true
    /**
     * This is the same instance as loading and is exposed as mutable.
     */
    val loadingState: MutableLiveData<Boolean> = loading

    val accountsWithoutOrderCount = MutableLiveData<Int>()
    /**
     * Both names refer to one instance, so a post through either reaches the same observers.
     */
    val accountsWithoutOrderCountLive: MutableLiveData<Int> = accountsWithoutOrderCount

    val syncResult = MutableLiveData<StateResult<Boolean>>()
    val syncResultLive: MutableLiveData<StateResult<Boolean>> = syncResult

    /**
     * TriggerSyncSuspend sets this back to false once the sync result has been published.
     */
    var syncInProgress = false
    private var pendingSyncRefresh = false
    var lastSyncResult: Boolean? = null
    @JvmField val isSyncVisible = MutableLiveData<Boolean>(false)

    /**
     * The flag is read once, when the view model is constructed, so later changes to it are not
     * seen.
     */
    val pocsWithoutOrdersEnabled: Boolean =
        featureFlags.isFeatureEnabled(OrderFeature.ORDER_SUMMARY_POCS_WITHOUT_ORDERS)

    val accountsWithoutOrderLabel: LiveData<Boolean> =
        accountsWithoutOrderCountLive.map(TaskActionType(this))
    val accountsWithoutOrders get() = accountsWithoutOrderCount
    /** One event per tap on the list's filter button; the list opens the filter screen. */
    val filterClicks = events.SingleLiveEvent<Unit>()

    fun onFilterClick() {
        filterClicks.value = Unit
    }
    val syncResults get() = syncResult

    /** Counts today's accounts without orders (the summary's card). */
    suspend fun loadAccounts() = LoadAccountsCountSuspend(this).invoke()
    suspend fun trackScreenEvent(sourceName: String) = SendPocsViewedSuspend(this, sourceName).invoke()
}
