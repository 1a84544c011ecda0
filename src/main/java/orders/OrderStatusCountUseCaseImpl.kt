/*
 * Builds the list of per-status order counts for a summary screen. The summary type selects a
 * status group, and the local datasource supplies counts for that group. Statuses with no count
 * are filled in with zero. For recent orders, pending and placed counts are merged into one placed
 * entry and the list is re-sorted. Finally, each entry takes the isChecked flag from the caller's
 * previous list where the status matches.
 */
package orders

import kotlin.collections.listOf as listOfElements
import app.order.status.LabelledOrderStatus as OrderStatus
import app.orders2.OrderStatusCountModel
import app.orders5.OrderStatusGroups
import app.orders5.OrderSummaryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orders.repository.OrderRepositoryImpl

class OrderStatusCountUseCaseImpl(
    private val orderRepository: OrderRepositoryImpl,
) : OrderStatusCountUseCase {

    /**
     * Counting and list work run on the default dispatcher, not on the caller's thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    override suspend fun countStatuses(
        summaryType: OrderSummaryType,
        currentCounts: List<OrderStatusCountModel>?
    ): List<OrderStatusCountModel> {
        return withContext(dispatcher) {
            val statuses = when (summaryType) {
                OrderSummaryType.OUT_FOR_DELIVERY -> OrderStatusGroups.inTransitStatuses
                OrderSummaryType.RECENT_ORDERS -> OrderStatusGroups.pendingStatuses
                OrderSummaryType.COMPLETED_ORDERS -> OrderStatusGroups.deliveredStatuses
                // No statuses are queried here, so the mapping below yields an empty result for
                // ALL_ORDERS.
                OrderSummaryType.ALL_ORDERS -> emptyList<String>()
            }

            // Fetch the counts for each status from the repository
            val statusCounts = orderRepository.localDatasource.countOrdersByStatus(statuses)

            // Prepare the initial count list with list statuses
            val finalCounts = statuses.map { status ->
                statusCounts.find { it.status == status } ?: OrderStatusCountModel(status, 0)
            }

            // Aggregate the counts for "Order Placed"
            var finalStatuses = finalCounts
            // For example, PENDING 3 and PLACED 4 become one PLACED entry with count 7, and the
            // other pending-group entries are kept unchanged.
            if (summaryType == OrderSummaryType.RECENT_ORDERS) {
                val groupStatuses = listOfElements(OrderStatus.PENDING.name, OrderStatus.PLACED.name)
                val orderPlacedCount = finalStatuses
                    .filter { groupStatuses.contains(it.status) }
                    .sumOf { it.count }

                // Re-sorted by position in the pending group, because the merged entry is appended
                // at the end.
                val replacedOrderedList = finalStatuses
                    .filterNot { groupStatuses.contains(it.status) }
                    .plus(OrderStatusCountModel(OrderStatus.PLACED.name, orderPlacedCount))
                    .sortedWith(StatusListComparator())

                finalStatuses = replacedOrderedList
            }

            // Update counts based on the currentCounts argument
            val updatedCounts = if (currentCounts != null) {
                // Entries are matched on status text, so the caller's selection survives fresh
                // counts; statuses missing from currentCounts keep the model built above.
                finalStatuses.map { countModel ->
                    val currentState = currentCounts.find { it.status == countModel.status }
                    if (currentState != null) {
                        // Preserve the isChecked state
                        OrderStatusCountModel(
                            countModel.status,
                            countModel.count,
                            currentState.isChecked
                        )
                    } else {
                        countModel // No currentCounts state, return as is
                    }
                }
            } else {
                finalStatuses // No currentCounts provided, return final statuses
            }

            updatedCounts
        }
    }
}
