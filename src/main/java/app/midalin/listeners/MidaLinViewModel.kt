/*
 * Holds the state of the KPI and rewards screens in LiveData and starts their work in
 * viewModelScope. It does this by handing itself to small command classes, which read its
 * dependencies and write its mutable LiveData directly. KPI sync and rewards sync both post their
 * result to the same syncState, and a successful KPI sync then reloads the KPIs through
 * fetchPocKpis. The log and on methods are thin wrappers that turn an account into the ids the
 * rewards tracker takes. Most launches use viewModelScope's own dispatcher, but lastSyncDays and
 * startRewardsJob use the injected one.
 */
package app.midalin.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.tracking.ScreenVisitTracker
import app.featureflags.FeatureFlags
import app.usecase2.MidaLinDataSource
import app.usecase2.MidaLinDataSource.DataTab
import app.usecase2.TimestampProvider
import app.state.RoomStateResult
import app.visit2.VisitModel
import com.priratra.ontap.datasource.account.model.AccountModel
import dashboard.CategoryMidaLin
import event.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poc.analytics.MidaLinFullyViewedSink
import poc.analytics.MidaLinVolumeViewedSink
import poc.analytics.MidaLinViewedSink
import poc.analytics.PocSectionExpandedEvents
import rewards3.BalanceSupplier
import sync2.SyncManager
import taskhistory.TaskHistoryCounter

class MidaLinViewModel(
    val getAggregatorMidaLinUseCaseImpl: MidaLinDataSource,
    val getLastKpiPerformanceSyncDate: TimestampProvider,
    val getTaskHistoryWithoutCoins: TaskHistoryCounter,
    val syncManager: SyncManager,
    val featureFlags: FeatureFlags,
    val midaLinViewedEvents: MidaLinViewedSink,
    val taskHistoryAnalyticsEvents: ScreenVisitTracker,
    val volumeKpiFullyViewedEvents: MidaLinVolumeViewedSink,
    @JvmField val kpiFullyViewedEvents: MidaLinFullyViewedSink,
    private val rewardsEvents: PocSectionExpandedEvents,
    val getLastRewardsSyncDateUseCase: BalanceSupplier,
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {
    var syncInProgress = false
    @JvmField var rewardsSyncInProgress = false

    /**
     * This holder is public so the sync command classes can post to it. KPI and rewards syncs
     * share it, so an event does not say which sync produced it.
     */
    val mutableSyncState = MutableLiveData<Event<Result<Unit>>>()
    val syncState: LiveData<Event<Result<Unit>>> = mutableSyncState

    /**
     * The analytics command reads the current value, and only a success state yields events.
     */
    val mutableKpiData = MutableLiveData<RoomStateResult<List<CategoryMidaLin>>>()
    val kpiData: LiveData<RoomStateResult<List<CategoryMidaLin>>> = mutableKpiData

    val mutableRewardsEvent = MutableLiveData<Event<Int>>()
    val rewardsEvent: LiveData<Event<Int>> = mutableRewardsEvent

    /**
     * @return true if [accountId] is null or the account has task history entries
     */
    suspend fun hasTaskHistory(accountId: String?): Boolean {
        // A null id skips let, and null != false is true. A count of 3 gives true, and a count of
        // 0 gives false.
        return accountId?.let {
            getTaskHistoryWithoutCoins.countTasksWithoutCoins(it) != 0
        } != false
    }

    /**
     * Loads the KPI categories of [accountId] in [viewModelScope].
     */
    fun fetchPocKpis(
        accountId: String,
        syncSource: String?,
        fullSync: Boolean,
        aggregatorType: DataTab
    ) {
        // Returns at once, and a null syncSource is passed on as an empty string.
        viewModelScope.launch {
            CategoriesWithKpisSuspend(
                this@MidaLinViewModel,
                fullSync,
                accountId,
                syncSource.orEmpty(),
                aggregatorType
            ).run()
        }
    }

    fun logRewardsChallengesExpanded(
        account: AccountModel?,
        entryPoint: String?
    ) {
        // Each rewards log method sends the account's id, name and challenge id, all null for a
        // null account, with entryPoint as the visit id.
        rewardsEvents.trackRewardsChallengesExpanded(
            pocId = account?.accountId,
            pocName = account?.name,
            challengeId = account?.challengeId,
            visitId = entryPoint
        )
    }

    fun logPocRewardsFullyViewed(
        account: AccountModel?,
        entryPoint: String?
    ) {
        // logRewardsDismissEvent and onRewardsDismissed both end in this call.
        rewardsEvents.trackPocRewardsFullyViewed(
            pocId = account?.accountId,
            pocName = account?.name,
            challengeId = account?.challengeId,
            visitId = entryPoint
        )
    }

    fun logOpenChallengesExpanded(
        account: AccountModel?,
        entryPoint: String?
    ) {
        rewardsEvents.trackOpenChallengesExpanded(
            pocId = account?.accountId,
            pocName = account?.name,
            challengeId = account?.challengeId,
            visitId = entryPoint
        )
    }

    fun logRecentRedemptionsExpanded(
        account: AccountModel?,
        entryPoint: String?
    ) {
        rewardsEvents.trackRecentRedemptionsExpanded(
            pocId = account?.accountId,
            pocName = account?.name,
            challengeId = account?.challengeId,
            visitId = entryPoint
        )
    }

    fun logRedemptionsSuggestionsExpanded(
        account: AccountModel?,
        entryPoint: String?
    ) {
        rewardsEvents.trackRedemptionsSuggestionsExpanded(
            pocId = account?.accountId,
            pocName = account?.name,
            challengeId = account?.challengeId,
            visitId = entryPoint
        )
    }

    /** The first load of the screen's KPIs; a screen opened without a visit reads them from the network. */
    fun triggerMidaLinSync(accountId: String, beesAccountId: String?, isFromLeadDetailsView: Boolean, dataTab: DataTab) =
        fetchPocKpis(accountId, beesAccountId, isFromLeadDetailsView, dataTab)

    /** The sync button: syncs the KPIs, then reloads them. */
    fun reloadKpiData(accountId: String, beesAccountId: String?, fromVisitList: Boolean, aggregatorType: DataTab) {
        // beesAccountId becomes syncSource and fromVisitList becomes fullSync. Both are forwarded
        // to fetchPocKpis only if the sync succeeds.
        viewModelScope.launch { MidaLinSyncCoroutine(aggregatorType, this@MidaLinViewModel, accountId, beesAccountId, fromVisitList)() }
    }

    /** The rewards screen's sync button: syncs the rewards; the screen reloads them on success. */
    fun syncRewards() {
        // The result arrives through syncState, which rewardsStatusEvent exposes under another
        // name.
        viewModelScope.launch { RewardsSyncCoroutine(this@MidaLinViewModel)() }
    }

    fun lastSyncDays() {
        // Runs on the injected dispatcher, which is Dispatchers.Default unless the constructor is
        // given another.
        viewModelScope.launch(dispatcher) { LastSyncDaysSuspend(this@MidaLinViewModel).run() }
    }

    fun startRewardsJob() {
        viewModelScope.launch(dispatcher) { RewardsSyncDaysSuspend(this@MidaLinViewModel).run() }
    }

    /** The rewards screen's name for the sync results that KPI and rewards syncs share. */
    val rewardsStatusEvent: LiveData<Event<Result<Unit>>> get() = syncState

    /**
     * Not launched, so the tracking calls are made on the caller's thread before this returns.
     */
    fun sendMidaLinAnalytics(account: AccountModel?) = MidaLinAnalyticsCoroutine(this, account)()

    fun sendTaskHistoryClick(visitModel: VisitModel?, effectiveTasksCount: Int?, nonEffectiveTasksCount: Int?, openTasksCount: Int?) {
        viewModelScope.launch {
            // The visit and the three nullable counts go to the command unchanged.
            SendTaskHistoryClickSuspend(visitModel, this@MidaLinViewModel, effectiveTasksCount, nonEffectiveTasksCount, openTasksCount).run()
        }
    }

    // The rewards cards' events, under the names the KPI and rewards screens call them by.
    fun logRedemptionsEvent(account: AccountModel?, visitId: String?) = logRecentRedemptionsExpanded(account, visitId)
    fun logChallengesEvent(account: AccountModel?, visitId: String?) = logRewardsChallengesExpanded(account, visitId)
    fun logRedemptionsSuggestionsEvent(account: AccountModel?, visitId: String?) = logRedemptionsSuggestionsExpanded(account, visitId)
    fun logOpenChallengesEvent(account: AccountModel?, visitId: String?) = logOpenChallengesExpanded(account, visitId)
    fun logRewardsDismissEvent(account: AccountModel?, visitId: String?) = logPocRewardsFullyViewed(account, visitId)
    /**
     * Each on method ends in the same tracker call as its matching log method, so both give
     * identical events.
     */
    fun onRedemptionsClicked(account: AccountModel?, visitModelId: String?) = logRecentRedemptionsExpanded(account, visitModelId)
    fun onChallengesClicked(account: AccountModel?, visitModelId: String?) = logRewardsChallengesExpanded(account, visitModelId)
    fun onRedemptionsSuggestionsClicked(account: AccountModel?, visitModelId: String?) = logRedemptionsSuggestionsExpanded(account, visitModelId)
    fun onOpenChallengesClicked(account: AccountModel?, visitModelId: String?) = logOpenChallengesExpanded(account, visitModelId)
    fun onRewardsDismissed(account: AccountModel?, visitModelId: String?) = logPocRewardsFullyViewed(account, visitModelId)
}
