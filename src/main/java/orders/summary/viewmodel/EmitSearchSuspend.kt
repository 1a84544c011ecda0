/*
 * Runs one tab's search for a query and emits its states into a liveData block. It emits Loading
 * first, then Empty for a blank query or Success with the fetched page. The order type picks both
 * the use case and the page counter to read. The page result's hasMore flag is posted to that
 * tab's loading LiveData.
 */
package orders.summary.viewmodel

import androidx.lifecycle.LiveDataScope
import app.orders5.OrderSummaryType
import app.state.EmptyState
import app.state.LoadingState
import app.state.RoomStateResult as StateResult
import app.orders2.OrderAndAccountNameModel as Order
import app.state.SuccessState
import java.util.Locale

class EmitSearchSuspend(
    private val orderType: OrderSummaryType,
    private val viewModel: OrderSummarySearchViewModel,
    private val searchValue: String
) {

    suspend operator fun invoke(liveDataScope: LiveDataScope<StateResult<List<Order>>>) {
        liveDataScope.emit(LoadingState)

        // Blank covers empty and whitespace-only text: for example, "  " emits EmptyState without
        // any fetch.
        if (searchValue.isBlank()) {
            liveDataScope.emit(EmptyState())
        } else {
            val normalizedQuery = searchValue.lowercase(Locale.ROOT)
            // Any type other than the first three, COMPLETED_ORDERS included, falls through to the
            // completed orders provider.
            val result = when (orderType) {
                OrderSummaryType.ALL_ORDERS -> viewModel.getAllOrdersUseCase.fetchPage(normalizedQuery, viewModel.allOrdersPage)
                OrderSummaryType.RECENT_ORDERS -> viewModel.getRecentOrdersUseCase.fetchPage(normalizedQuery, viewModel.recentOrdersPage)
                OrderSummaryType.OUT_FOR_DELIVERY -> viewModel.getOutForDeliveryUseCase.fetchPage(normalizedQuery, viewModel.outForDeliveryPage)
                else -> viewModel.getCompletedOrdersUseCase.fetchPage(normalizedQuery, viewModel.completedOrdersPage)
            }

            val ordersPage = result.ordersPageFiltered
            val hasMore = result.hasMore

            // postValue may be called off the main thread, unlike setValue. A type with no
            // matching flag changes nothing.
            when (orderType) {
                OrderSummaryType.COMPLETED_ORDERS -> viewModel.completedOrdersLoading.postValue(hasMore)
                OrderSummaryType.ALL_ORDERS -> viewModel.allOrdersLoading.postValue(hasMore)
                OrderSummaryType.RECENT_ORDERS -> viewModel.recentOrdersLoading.postValue(hasMore)
                OrderSummaryType.OUT_FOR_DELIVERY -> viewModel.outForDeliveryLoading.postValue(hasMore)
                else -> Unit
            }

            liveDataScope.emit(SuccessState(ordersPage))
        }
    }
}
