/*
 * Counts orders for the recent, out-for-delivery and completed summary types at the same time,
 * each from that type's current entry in the view model's selectedOrders, and writes the three
 * counts back as one OrderSummaryFilterState.
 */
package orders.summary.viewmodel

import app.orders5.OrderSummaryFilterState
import app.orders5.OrderSummaryType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import orders.summary.viewmodel.OrdersSummaryViewModel as OrderStatusFilterViewModel

class OrderStatusCountLoader(private val viewModel: OrderStatusFilterViewModel) {

    suspend fun loadOrderStatusCount(scope: CoroutineScope) {

        // async starts all three counts in the given scope before any await, so they run
        // concurrently; each passes null when selectedOrders holds no value, and a failed count is
        // rethrown by its await.
        val recentOrdersDeferred = scope.async {
            viewModel.getOrderStatusCountUseCase.countStatuses(
                OrderSummaryType.RECENT_ORDERS,
                viewModel.selectedOrders.value?.recentOrders,
            )
        }

        val outForDeliveryDeferred = scope.async {
            viewModel.getOrderStatusCountUseCase.countStatuses(
                OrderSummaryType.OUT_FOR_DELIVERY,
                viewModel.selectedOrders.value?.outForDelivery,
            )
        }

        val completedOrdersDeferred = scope.async {
            viewModel.getOrderStatusCountUseCase.countStatuses(
                OrderSummaryType.COMPLETED_ORDERS,
                viewModel.selectedOrders.value?.completedOrders,
            )
        }

        val recentCount = recentOrdersDeferred.await()
        val outForDeliveryCount = outForDeliveryDeferred.await()
        val completedCount = completedOrdersDeferred.await()

        val totalResult = OrderSummaryFilterState(
            recentOrders = recentCount,
            outForDelivery = outForDeliveryCount,
            completedOrders = completedCount
        )

        // Both LiveData receive the same combined state, and only after all three awaits have
        // returned.
        viewModel.selectedOrders.value = totalResult
        viewModel.orderItems.value = totalResult
    }

}
