/*
 * Loads a summary tab's order list through a fetcher one page at a time and publishes it as
 * loading, success or empty state, alongside the hours since the last sync. Tab switches, paging,
 * pull-to-refresh and successful cancellation end in applyCurrentFilter, which reuses the last
 * applied filter or builds the tab's default one. applyFilter then adjusts the statuses, maps the
 * date option to a sort order and fetches the current page. It posts the list, the hasMore flag in
 * loadingFilter and the raw result. The page counter and lastFilter are shared state that every
 * reload reads.
 */
package orders.summary.viewmodel

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.orders5.OrderSummaryFilterResult
import androidx.lifecycle.ViewModel
import app.analytics6.AnalyticsTracker
import app.di.CoroutineScopes
import events.SingleLiveEvent
import kotlinx.coroutines.delay
import app.kpi.sort.KpiSortOrder
import filters.DateSortOption
import filters.OrderSortType
import app.order.status.LabelledOrderStatus
import orders2.LastUpdatedSource
import app.orders2.OrderAndAccountNameModel
import app.orders5.OrderStatusGroups
import app.orders5.OrderSummaryFilterAppliedModel
import app.orders5.OrderSummaryType
import app.state.EmptyState
import app.state.LoadingState
import app.state.RoomStateResult
import app.state.SuccessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import orders.summary.usecase.OrdersFetcher
import galvanix.usecase.ItemsQuery
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

class OrderSummaryListViewModel(
    private val getOrdersFilteredUseCase: OrdersFetcher,
    val ordersSummaryAnalyticsEvents: AnalyticsTracker,
    private val cancelOrderUseCase: ItemsQuery,
    private val ordersUpdateDateUseCase: LastUpdatedSource
) : ViewModel() {

    var savedState: Parcelable? = null
    var isLastCompletedLoaded: Boolean? = null

    /**
     * Set by every applyFilter call with the filter exactly as given, before the status
     * adjustment; once set, applyCurrentFilter reuses it instead of any tab default.
     */
    var lastFilter: OrderSummaryFilterAppliedModel? = null
    /**
     * Page index passed to every fetch; in this class only pagedOrdersList changes it, by one.
     */
    var page = 0

    val dispatcher = Dispatchers.IO
    private val _lastSyncHours = MutableLiveData<Int>()
    val lastSyncHoursLive = _lastSyncHours

    private val _ordersState = MutableLiveData<RoomStateResult<List<OrderAndAccountNameModel>>>()
    val ordersStateLive = _ordersState

    private val _cancelFailedEvent = SingleLiveEvent<Unit>()
    val cancelFailedEvents = _cancelFailedEvent

    private val _cancelSucceededEvent = SingleLiveEvent<Unit>()
    val cancelSucceededEvents = _cancelSucceededEvent

    private var currentOrderSummaryType: OrderSummaryType = OrderSummaryType.RECENT_ORDERS
    /**
     * applyFilter sends tab analytics only when this equals the current tab type.
     */
    var loadedSummaryType: OrderSummaryType = OrderSummaryType.RECENT_ORDERS

    /**
     * Setting this changes the tab type only: unlike switchTab, it posts no loading state and
     * starts no load.
     */
    var currentSummaryType: OrderSummaryType
        get() = currentOrderSummaryType
        set(value) { currentOrderSummaryType = value }
    val ordersState get() = ordersStateLive

    /**
     * Set by switchTab and sent with each tracked tab interaction.
     */
    var tabLabel: String = ""

    /**
     * Holds the last fetch's hasMore flag, which applyMoreItems checks before asking for another
     * page.
     */
    val loadingFilter = MutableLiveData(false)
    val loadingFilterLive = loadingFilter

    /** The list fragment's names: the list's state, its hours since the last sync and its orders. */
    val ordersViewState get() = ordersStateLive
    val updateSyncDate get() = lastSyncHoursLive
    /**
     * SuccessState gives its orders, EmptyState an empty list, and LoadingState or any other state
     * null.
     */
    val updateOrderLists: LiveData<List<OrderAndAccountNameModel>?> =
        ordersStateLive.map { (it as? SuccessState)?.result ?: if (it is EmptyState) emptyList() else null }
    val filteredResultOrderList get() = updateOrderLists
    val updateOrderListsFromFilter = MutableLiveData<OrderSummaryFilterResult>()

    init {
        // The hours since the last sync are requested as soon as the view model is built.
        updateLastSyncTime()
    }

    internal fun applyCurrentFilter() {
        // A filter applied earlier takes priority over the tab default, so paging and refresh keep
        // its sort and statuses.
        if (lastFilter != null) {
            applyFilter(lastFilter!!)
        } else {
            when (currentOrderSummaryType) {
                OrderSummaryType.RECENT_ORDERS -> applyFilter(
                    OrderSummaryFilterAppliedModel(
                        OrderSummaryType.RECENT_ORDERS,
                        DateSortOption.ORDER_DATE_NEWEST,
                        OrderStatusGroups.pendingStatuses
                    )
                )
                OrderSummaryType.OUT_FOR_DELIVERY -> applyFilter(
                    OrderSummaryFilterAppliedModel(
                        OrderSummaryType.OUT_FOR_DELIVERY,
                        DateSortOption.DELIVERY_DATE_CLOSEST,
                        OrderStatusGroups.inTransitStatuses
                    )
                )
                OrderSummaryType.COMPLETED_ORDERS -> applyFilter(
                    OrderSummaryFilterAppliedModel(
                        OrderSummaryType.COMPLETED_ORDERS,
                        DateSortOption.ORDER_DATE_NEWEST,
                        OrderStatusGroups.deliveredStatuses
                    )
                )
                // ALL_ORDERS with no earlier filter starts no fetch and leaves whatever state was
                // posted before.
                OrderSummaryType.ALL_ORDERS -> Unit
            }
        }
    }

    fun applyFilter(orderSummaryFilter: OrderSummaryFilterAppliedModel) {
        lastFilter = orderSummaryFilter

        // A PLACED filter also covers PENDING orders
        val normalizedStatuses =
            orderSummaryFilter.orderStatusList?.toMutableList()?.apply {
                val hasPlaced = contains(LabelledOrderStatus.PLACED.name)
                val hasPending = contains(LabelledOrderStatus.PENDING.name)
                // Example: [PLACED, SHIPPED] becomes [PLACED, SHIPPED, PENDING]; the check stops
                // repeated calls from adding PENDING twice, toMutableList works on a copy so
                // lastFilter keeps the caller's list, and a null list stays null.
                if (hasPlaced && !hasPending) {
                    add(LabelledOrderStatus.PENDING.name)
                }
            }

        val normalizedFilter = OrderSummaryFilterAppliedModel(
            orderSummaryFilter.orderSummaryType,
            orderSummaryFilter.orderByFilter,
            normalizedStatuses,
            orderSummaryFilter.orderOrigin,
            orderSummaryFilter.isFiltered
        )

        CoroutineScopes.scopeOf(this).launch {
            // Any option not listed falls back to newest placement first, the same as
            // ORDER_DATE_NEWEST.
            val sortOrder = when (normalizedFilter.orderByFilter) {
                DateSortOption.DELIVERY_DATE_CLOSEST -> KpiSortOrder.DELIVERY_DATE_CLOSEST
                DateSortOption.DELIVERY_DATE_FARTHEST -> KpiSortOrder.DELIVERY_DATE_FARTHEST
                DateSortOption.ORDER_DATE_NEWEST -> KpiSortOrder.PLACEMENT_DATE_CLOSEST
                DateSortOption.ORDER_DATE_OLDEST -> KpiSortOrder.PLACEMENT_DATE_FARTHEST
                else -> KpiSortOrder.PLACEMENT_DATE_CLOSEST
            }

            // A null status list is sent as empty and a null origin as OrderSortType.NONE; page is
            // read when the coroutine runs, after any increment made before it.
            val result =
                getOrdersFilteredUseCase.fetchOrders(
                    normalizedFilter.orderStatusList ?: emptyList(),
                    sortOrder,
                    normalizedFilter.orderOrigin ?: OrderSortType.NONE,
                    page
                )

            val ordersResponse = result.ordersPageFiltered
            // Counts only the orders on this fetched page, not the whole list.
            val totalProducts = ordersResponse.size

            if (loadedSummaryType == currentOrderSummaryType) {
                val tabName = currentOrderSummaryType.toTabName()
                ordersSummaryAnalyticsEvents.trackTabInteraction(
                    totalProducts,
                    tabLabel,
                    tabName
                )
            }

            // postValue lets these be set from whichever thread the coroutine runs on; for example
            // 0 orders posts EmptyState and 3 orders posts SuccessState with those 3.
            _ordersState.postValue(if (ordersResponse.isNotEmpty()) SuccessState(ordersResponse) else EmptyState())
            // A true hasMore lets the next applyMoreItems call load one more page.
            loadingFilter.postValue(result.hasMore)
            updateOrderListsFromFilter.postValue(result)
        }
    }

    /** A tab's first load: its default filter (or the last one applied) after the switch delay. */
    fun applyFilter(orderSummaryType: OrderSummaryType, tabLabel: String) = switchTab(orderSummaryType, tabLabel)

    /** Back to the tab's default filter from the first page (before the filter screen opens). */
    fun getDefaultOrdersList() {
        CoroutineScopes.scopeOf(this).launch { ClearFilterSuspend(this@OrderSummaryListViewModel).invoke() }
    }

    /** Show more: the list grows by the next page under the same filter. */
    fun pagedOrdersList() {
        // The increment comes before the reload, so the fetch asks for the next page.
        page++
        applyCurrentFilter()
    }

    /**
     * Scrolling the list: the next page, once per loaded page that reported more (loadingFilter
     * holds hasMore and is cleared here until the next page's result sets it again).
     */
    fun applyMoreItems() {
        if (loadingFilter.value == true) {
            // setValue requires the main thread, so applyMoreItems is called from there, and
            // clearing the flag stops repeated scroll calls from asking for the same page again.
            loadingFilter.value = false
            pagedOrdersList()
        }
    }

    /** Pull to refresh: the time since the last sync and the list are read again. */
    fun applySync() {
        // Each call launches its own coroutine, so the sync hours and the list arrive
        // independently.
        updateLastSyncTime()
        applyCurrentFilter()
    }

    fun loadLastOrderSync() = updateLastSyncTime()

    fun switchTab(orderSummaryType: OrderSummaryType, tabLabel: String) {
        this.tabLabel = tabLabel
        currentOrderSummaryType = orderSummaryType
        // LoadingState is posted at once, so the list shows loading during the one-second wait
        // before the fetch.
        _ordersState.postValue(LoadingState)

        CoroutineScopes.scopeOf(this).launch {
            // The filter is applied after 1000 ms, unless the scope is cancelled during the wait.
            delay(1000)
            applyCurrentFilter()
        }
    }

    fun updateLastSyncTime() {
        CoroutineScopes.scopeOf(this).launch {
            // The returned value is subtracted below as epoch milliseconds of the last sync.
            val lastSyncInMillis = ordersUpdateDateUseCase.invoke()
            // Converting the local time to UTC and back to an instant gives the current time in
            // epoch milliseconds.
            val localDateTimeSynced = LocalDateTime.now()
                .atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneOffset.UTC)
                .toLocalDateTime()

            val epochSynced = localDateTimeSynced
                .atZone(ZoneOffset.UTC)
                .toInstant()
                .toEpochMilli()

            val differenceInMillis = epochSynced - lastSyncInMillis
            // Integer division truncates toward zero: a difference of 9,000,000 ms is 2.5 hours
            // and posts 2, and anything under 3,600,000 ms posts 0.
            val differenceInHours = (differenceInMillis / (1000 * 60 * 60)).toInt()

            _lastSyncHours.postValue(differenceInHours)
        }
    }

    fun cancelOrder(orderId: String?, customerId: String?, reason: String?) {
        CoroutineScopes.scopeOf(this).launch {
            // If any argument is null, the coroutine ends without a request and posts neither
            // event.
            if (orderId == null || customerId == null || reason == null) return@launch
            val result = cancelOrderUseCase.queryItems(orderId, customerId, reason)

            if (result.isSuccess) {
                // applyCurrentFilter launches its own coroutine, so the success event is posted
                // without waiting for the list to reload; a failed result posts only the failure
                // event and leaves the list unchanged.
                applyCurrentFilter()
                _cancelSucceededEvent.postValue(Unit)
            } else {
                _cancelFailedEvent.postValue(Unit)
            }
        }
    }
}
