/*
 * Loads one page of up to 20 delivered orders matching a query, closest placement date first, and
 * flags whether more follow, with both repository calls on Dispatchers.IO.
 */
package orders.summary.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orders.repository.OrderRepositoryImpl
import app.kpi.sort.KpiSortOrder
import app.orders5.OrderSummaryFilterResult
import app.orders5.OrderStatusGroups.deliveredStatuses

class GetCompletedOrdersUseCaseImpl(
        localOrderRepository: OrderRepositoryImpl,
) : CompletedOrdersPageProvider {
    private val localOrderRepository = localOrderRepository
    private val dispatcher = Dispatchers.IO

    override suspend fun fetchPage(query: String, offset: Int): OrderSummaryFilterResult =
            withContext(dispatcher) {
                val completedStatuses = deliveredStatuses
                val orders = localOrderRepository.getOrders(
                    completedStatuses,
                    query,
                    KpiSortOrder.PLACEMENT_DATE_CLOSEST,
                    "",
                    20,
                    offset,
                )
                val totalCount = localOrderRepository.countLast30DaysByStatus(query, "", completedStatuses)
                // The page size 20 here must match the limit passed to getOrders; exactly 20
                // matches at offset 0 give 20 < 20, false, so no further page is reported.
                OrderSummaryFilterResult(orders, offset + 20 < totalCount)
            }

}
