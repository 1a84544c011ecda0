/*
 * Holds one search query and four tab lists, and each list reruns its search whenever the query
 * changes. Setting searchQuery makes each switchMap call its SearchQueryMapper. That mapper starts
 * a liveData block which fetches using the tab's page counter and posts the tab's hasMore flag.
 * After a successful cancel, resetPagingState zeroes the counters and flags before the query is
 * set again.
 */
package orders.summary.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import galvanix.usecase.ItemsQuery
import events.SingleLiveEvent
import app.orders5.OrderSummaryType
import app.state.RoomStateResult as StateResult
import app.orders2.OrderAndAccountNameModel as Order
import orders.summary.usecase.CompletedOrdersPageProvider
import orders.summary.usecase.GetAllOrdersUseCase
import orders.summary.usecase.GetOutForDeliveryUseCase
import orders.summary.usecase.GetRecentOrdersUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class OrderSummarySearchViewModel(
    val getAllOrdersUseCase: GetAllOrdersUseCase,
    val getRecentOrdersUseCase: GetRecentOrdersUseCase,
    val getOutForDeliveryUseCase: GetOutForDeliveryUseCase,
    val getCompletedOrdersUseCase: CompletedOrdersPageProvider,
    val cancelOrderUseCase: ItemsQuery
) : ViewModel() {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * These are the page indexes that EmitSearchSuspend passes to each tab's fetch, and
     * resetPagingState sets all four back to 0.
     */
    var allOrdersPage = 0
    var recentOrdersPage = 0
    var outForDeliveryPage = 0
    var completedOrdersPage = 0

    val _orderType = MutableLiveData<OrderSummaryType?>(null)
    val orderType: LiveData<OrderSummaryType?> = _orderType

    /**
     * It starts with no value, so no switchMap list loads until updateSearchQuery first sets it.
     */
    val searchQuery = MutableLiveData<String>()

    // Each list re-runs its search whenever the query changes
    val allOrdersLive: LiveData<StateResult<List<Order>>> =
        searchQuery.switchMap(SearchQueryMapper(this, OrderSummaryType.ALL_ORDERS)::apply)
    val recentOrdersLive: LiveData<StateResult<List<Order>>> =
        searchQuery.switchMap(SearchQueryMapper(this, OrderSummaryType.RECENT_ORDERS)::apply)
    val outForDeliveryOrdersLive: LiveData<StateResult<List<Order>>> =
        searchQuery.switchMap(SearchQueryMapper(this, OrderSummaryType.OUT_FOR_DELIVERY)::apply)
    val completedOrdersLive: LiveData<StateResult<List<Order>>> =
        searchQuery.switchMap(SearchQueryMapper(this, OrderSummaryType.COMPLETED_ORDERS)::apply)

    /**
     * Each one holds the hasMore flag from its tab's last page fetch, posted by EmitSearchSuspend.
     */
    val completedOrdersLoading = MutableLiveData<Boolean>(false)

    val allOrdersLoading = MutableLiveData<Boolean>(false)

    val recentOrdersLoading = MutableLiveData<Boolean>(false)

    val outForDeliveryLoading = MutableLiveData<Boolean>(false)

    /**
     * CancelOrderSuspend sets exactly one of these per completed cancel query, and observers
     * receive the read-only views.
     */
    val _cancelOrderFailed = SingleLiveEvent<Unit>()
    val cancelOrderFailed: LiveData<Unit> = _cancelOrderFailed

    val _cancelOrderSuccess = SingleLiveEvent<Unit>()
    val cancelOrderSuccess: LiveData<Unit> = _cancelOrderSuccess

    val searchActive = MutableLiveData<Boolean>(false)

    /** The search list fragment's names for each tab's results and the failed cancel. */
    val allOrders get() = allOrdersLive
    val recentOrders get() = recentOrdersLive
    val outForDeliveryOrders get() = outForDeliveryOrdersLive
    val completedOrders get() = completedOrdersLive
    val cancelOrderFailedLive get() = cancelOrderFailed

    /**
     * It uses setValue, so it must run on the main thread. Each tab's hasMore flag goes to false
     * and each page counter goes to 0.
     */
    fun resetPagingState() {
        completedOrdersLoading.value = false
        allOrdersLoading.value = false
        recentOrdersLoading.value = false
        outForDeliveryLoading.value = false

        allOrdersPage = 0
        recentOrdersPage = 0
        outForDeliveryPage = 0
        completedOrdersPage = 0
    }

    /**
     * Setting the query reruns every tab's search. Search counts as active only when the text has
     * a non-whitespace character: " a " is active, but "   " is not.
     */
    fun updateSearchQuery(query: String) {
        searchQuery.value = query
        searchActive.value = query.isNotEmpty() && !query.isBlank()
    }
}
