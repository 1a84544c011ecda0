/*
 * Loads an account's orders and exposes them as two pages of LiveData, with each order's status
 * replaced by a derived state, alongside loading, empty, failure and cancel signals. Loading runs
 * in init and again on each loadOrders or refresh call. Each run launches in viewModelScope,
 * fetches on ioDispatcher and posts the results. Cancel outcomes are posted by callers through the
 * public events, and sync work goes to helper callables that receive this view model.
 */
package app.orders.list

import app.analytics4.AnalyticsFactory as AnalyticsProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlags
import app.order.status.LabelledOrderStatus
import com.priratra.ontap.common.log.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import event.Event
import events.SingleLiveEvent
import orders.list.model.OrdersListModel
import orders2.GetOrdersUseCase
import orders2.LastUpdatedSource
import galvanix.usecase.ItemsQuery
import app.state.ApiResultError
import app.state.EmptyState
import app.state.SuccessState
import sync2.SyncManager

class OrdersListViewModel(
        val accountId: String?,
        private val isPreviewMode: Boolean,
        private val getOrdersUseCase: GetOrdersUseCase,
        val sessionManager: AnalyticsProvider,
        val ordersUpdateDateUseCase: LastUpdatedSource,
        val syncManager: SyncManager,
        val featureFlags: FeatureFlags,
        val cancelOrderUseCase: ItemsQuery,
        val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    val profileLabel = "POC PROFILE"

    /**
     * firstPageOrders is posted the first list the use case returns and lastPageOrders the last
     * one, so a result with one list fills both pages with the same content.
     */
    private val firstPageOrders = MutableLiveData<OrdersListModel>()
    private val lastPageOrders = MutableLiveData<OrdersListModel>()
    val ordersErrorState = MutableLiveData<EmptyState>()
    val loadingState = MutableLiveData<Boolean>()
    val ordersFailure = MutableLiveData<ApiResultError<*>>()
    val firstPageOrdersLive: LiveData<OrdersListModel> = firstPageOrders
    val lastPageOrdersLive: LiveData<OrdersListModel> = lastPageOrders
    val cancelOrderResult = MutableLiveData<Event<Result<Unit>>>()
    val cancelOrderResultLive: LiveData<Event<Result<Unit>>> = cancelOrderResult
    val orderCount = MutableLiveData<Int>()
    val orderCountLive: LiveData<Int> = orderCount
    /**
     * cancelSuccessLive and cancelFailureLive refer to these same event objects.
     */
    val cancelSuccessEvent = SingleLiveEvent<Boolean>()
    val cancelSuccessLive = cancelSuccessEvent
    val cancelFailureEvent = SingleLiveEvent<Unit>()
    val cancelFailureLive = cancelFailureEvent

    @JvmField var isFirstLoad = true

    /** The list fragment's names: both pages, the failed cancel, the hours since the last sync. */
    val firstPage get() = firstPageOrdersLive
    val lastPage get() = lastPageOrdersLive
    val cancelOrderStateLive get() = cancelFailureLive
    val syncStatusLive get() = orderCountLive

    /** Fetches the orders again (after a cancel). */
    fun refresh() = loadOrders()
    val analyticsTracker: AnalyticsProvider get() = sessionManager

    /**
     * Loading starts as soon as the view model is created, so a page can arrive before any
     * observer attaches; LiveData keeps the latest value for it.
     */
    init {
        loadOrders()
    }

    // Derives each order's state from its status string.
    private fun mapOrderStates(ordersList: OrdersListModel): OrdersListModel {
        return OrdersListModel(
                listType = ordersList.listType,
                list = ordersList.list.map { order -> order.copy(status = LabelledOrderStatus.fromOrderState(order.status).orderState) }
        )
    }

    fun updateLastDalnoZoDateTime() {
        viewModelScope.launch {
            UpdateLastSyncDateTime(this@OrdersListViewModel)()
        }
    }

    fun triggerOrdersDalnoZo() {
        viewModelScope.launch {
            TriggerOrdersDalnoZo(this@OrdersListViewModel)()
        }
    }

    fun loadOrders() {
        viewModelScope.launch {

            // With a null account the run logs and stops before the loading flag is touched, so no
            // loading or error state is posted.
            if (accountId == null) {
                Logger.e("OrdersListViewModel", "Account Id is null. IsPreviewMode: $isPreviewMode")
                return@launch
            }

            // Only preview mode turns the loading indicator on, but the false at the end is posted
            // in both modes and for every response type.
            if (isPreviewMode) {
                loadingState.value = true
            }

            // The fetch and all the posts run on ioDispatcher, which is why postValue is used
            // instead of assigning value.
            withContext(ioDispatcher) {
                when (val response = getOrdersUseCase(accountId, isPreviewMode)) {
                    is EmptyState -> ordersErrorState.postValue(EmptyState())
                    is SuccessState -> {
                        val result = response.result

                        // An empty result list posts nothing to either page, so the previous pages
                        // stay as they were.
                        result.firstOrNull()?.let { ordersList ->
                            firstPageOrders.postValue(mapOrderStates(ordersList))
                        }

                        result.lastOrNull()?.let { ordersList ->
                            lastPageOrders.postValue(mapOrderStates(ordersList))
                        }
                    }
                    is ApiResultError -> {
                        Logger.e("OrdersListViewModel", "Couldn't get orders. AccountId: $accountId, IsPreviewMode: $isPreviewMode")
                        // In preview mode the error object itself goes to ordersFailure. Otherwise
                        // the screen gets the same empty state as an EmptyState response.
                        if (isPreviewMode) {
                            ordersFailure.postValue(response)
                        } else {
                            ordersErrorState.postValue(EmptyState())
                        }
                    }
                    else -> Unit
                }

                loadingState.postValue(false)
            }
        }
    }
}
