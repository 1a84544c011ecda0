/*
 * Holds the account screen's state in LiveData fields that the fragment and its helpers observe,
 * and exposes the injected use cases, trackers and flags as public properties for them to call.
 * getCurrentAccount picks the account from the visit first, then the account loaded by id, then a
 * fallback. The suspend helpers pass work to use cases or to analytics and coroutine classes built
 * with this view model. The add-to-route flag combines the account's coordinates with the
 * route-finished check into one posted value.
 */
package galribex.view

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics4.AnalyticsFactory
import app.coroutine.NetworkStateMonitor
import app.featureflag.FeatureCheck
import app.featureflag.FeatureGate
import app.featureflag.FeatureSwitch
import app.featureflags.FeatureFlags
import app.landavia.MelreRioData
import app.melrerio.usecases.GetMelreRioDataUseCase
import app.melrerio.usecases.HasJustifiedTasksUseCase
import app.poc.analytics.RouteOfDayTracker
import app.poc.analytics.VisitTracker
import app.taskphoto2.TaskPhotoDataSource
import app.tickets.OpenTicketsAndHistoryFeatureFlag
import app.visit2.VisitModel
import checkin.usecases.GetVisitByIdUseCase
import checkin.usecases.UpdatePreviousScreenNameUseCase
import com.priratra.ontap.datasource.account.model.AccountModel
import event.Event
import flags.EnableOrderHistoryFeatureFlag
import galribex.usecase.GetAccountByIdUseCase
import galribex.usecase.HasTodaysRouteBeenFinishedUseCase
import galribex.usecase.VisitQuery
import galribex.usecase.VisitStatusSetter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import sync2.SyncManager
import task.usecases.IsTasksAnsweredInOrderUseCase
import task.usecases.TaskSummaryUseCase

/**
 * The account screen's state: the visit (by [visitId]) or, when an account id is given, the
 * account alone. VisitViewModelFactory builds it; its listeners and coroutines in this package
 * read the members under the names they use.
 */
class GalriBexViewModel(
    val visitId: String?,
    val accountId: String?,
    val getVisitByIdUseCase: GetVisitByIdUseCase,
    val getAccountByIdUseCase: GetAccountByIdUseCase,
    val syncManager: SyncManager,
    val visitStatusSetter: VisitStatusSetter,
    getJustificationUseCase: GetMelreRioDataUseCase,
    featureFlagStore: FeatureFlags,
    taskSummaryUseCase: TaskSummaryUseCase,
    analyticsProvider: AnalyticsFactory,
    val hasJustifiedTasksUseCase: HasJustifiedTasksUseCase,
    logger: VisitTracker,
    analyticsClientProvider: AnalyticsFactory,
    val visitQuery: VisitQuery,
    val hasTodaysRouteBeenFinishedUseCase: HasTodaysRouteBeenFinishedUseCase,
    val routeOfDayTracker: RouteOfDayTracker,
    isTasksAnsweredInOrderUseCase: IsTasksAnsweredInOrderUseCase,
    val updatePreviousScreenNameUseCase: UpdatePreviousScreenNameUseCase,
    val networkStateMonitor: NetworkStateMonitor,
    val taskPhotoDataSource: TaskPhotoDataSource,
    enableOrderHistoryFeatureFlag: EnableOrderHistoryFeatureFlag,
    featureGate: FeatureCheck,
    val openTicketsAndHistoryFeatureFlag: OpenTicketsAndHistoryFeatureFlag,
    paymentGate: FeatureGate,
    flags: FeatureSwitch,
) : ViewModel() {

    /**
     * Fixed tag string that callers can pass to logging so messages from this view model share one
     * label.
     */
    val logTag = "GalriBexViewModel"

    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
    /**
     * The getter returns dispatcherIO itself, so both names refer to the same IO dispatcher.
     */
    val ioDispatcher: CoroutineDispatcher get() = dispatcherIO

    /**
     * Each alias below is the same object as its constructor parameter, with nothing wrapped or
     * copied, under the name its callers read.
     */
    val getMelreRioDataUseCase = getJustificationUseCase
    val countSummaryTasksModelUseCase = taskSummaryUseCase
    val getTaskSequenceValidation = isTasksAnsweredInOrderUseCase
    val endVisitAnalyticsEvents = logger
    val featureFlags = featureFlagStore
    val networkHelper = analyticsProvider
    val taskRepository = analyticsClientProvider

    val pocDetailsTabVisibilityFeatureFlag = featureGate
    val midaLinTabVisibilityFeatureFlag = flags
    val ordersTabVisibilityFeatureFlag = enableOrderHistoryFeatureFlag
    val pocFinancialTabVisibilityFeatureFlag = paymentGate

    val visitLiveData = MutableLiveData<VisitModel>()
    /**
     * JvmField lets Java callers read the field directly. getCurrentAccount takes the visit's
     * account from this field, not from visitLiveData.
     */
    @JvmField val visitModelLiveData = MutableLiveData<VisitModel>()
    val accountLiveData = MutableLiveData<AccountModel>()
    val fallbackAccountLiveData = MutableLiveData<AccountModel>()
    val locationLiveData = MutableLiveData<Location>()
    val isCheckOutEnabledLiveData = MutableLiveData<Boolean>()
    val canCheckOutLiveData = MutableLiveData<Boolean>()
    val addToTheRouteOfTheDayButtonVisible = MutableLiveData<Boolean>()
    val errorMessageEvents = MutableLiveData<Int>()
    val routeStateLiveData = MutableLiveData<Event<Boolean>>()
    val tabsLiveData = MutableLiveData<Event<MelreRioData>>()
    val finishedEvents = MutableLiveData<Event<Unit>>()

    /**
     * The pager's page-change callback sets this to the shown tab's name, or null when the
     * position has no tab.
     */
    var selectedTab: GalriBexTabItem.Tab? = null
    var isDetailsSheetShown = false
    var isInitialized = true

    /** With an account id the screen shows that account; otherwise the visit. */
    val filterText: String? get() = accountId
    /**
     * A blank id counts as absent: an accountId of "  " gives false, and so does null.
     */
    val hasFilterText: Boolean get() = !filterText.isNullOrBlank()
    /**
     * Function form of the same check, for callers that use a method instead of the property.
     */
    fun hasFilterText(): Boolean = hasFilterText

    /**
     * The first non-null value wins. With no visit posted and only fallbackAccountLiveData set,
     * that fallback account is returned. With all three empty, the result is null.
     */
    fun getCurrentAccount(): AccountModel? =
        visitModelLiveData.value?.account ?: accountLiveData.value ?: fallbackAccountLiveData.value

    suspend fun refreshVisitState() = UpdateAccountAndVisitCoroutine(this)

    suspend fun checkRouteFinished(): Boolean = hasTodaysRouteBeenFinishedUseCase()

    /**
     * A null label is sent as an empty string, so the analytics call always gets a non-null value.
     */
    suspend fun sendTabInteraction(tabLabel: String?) =
        SendTabInteractionAnalytics(this, tabLabel.orEmpty())()

    suspend fun sendViewMore() = SendViewMoreAnalytics(this)()

    /** Saves the closed visit's check-out data, then runs [onUpdated]. */
    suspend fun updateCheckOutData(visit: VisitModel, onUpdated: () -> Unit) {
        // The status is saved before the callback runs. If setVisitStatus throws, onUpdated is not
        // called.
        visitStatusSetter.setVisitStatus(visit)
        onUpdated()
    }

    /** Adding to today's route needs the account's coordinates and a route still open. */
    suspend fun updateAddToTheRouteOfTheDayButtonVisibility(account: AccountModel) {
        // postValue lets this run off the main thread, and observers get the value on the main
        // thread. Because of the short-circuit, an account without coordinates posts false without
        // querying the route state.
        addToTheRouteOfTheDayButtonVisible.postValue(
            account.hasLatitudeAndLongitude() && !checkRouteFinished()
        )
    }
}
