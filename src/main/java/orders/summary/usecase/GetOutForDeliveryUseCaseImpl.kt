/*
 * On the IO dispatcher, reads one page of in-transit orders for the query, sorted by closest
 * placement date. It then counts the matching orders of the last 30 days to decide whether more
 * follow.
 */
package orders.summary.usecase

import app.kpi.sort.KpiSortOrder
import app.orders5.OrderStatusGroups.inTransitStatuses
import app.orders5.OrderSummaryFilterResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orders.repository.OrderRepositoryImpl

/** Orders in transit, a page of 20 at a time, read as GetCompletedOrdersUseCaseImpl reads delivered ones. */
class GetOutForDeliveryUseCaseImpl(private val localOrderRepository: OrderRepositoryImpl) : GetOutForDeliveryUseCase {
    override suspend fun fetchPage(query: String, offset: Int): OrderSummaryFilterResult =
        withContext(Dispatchers.IO) {
            val orders = localOrderRepository.getOrders(inTransitStatuses, query, KpiSortOrder.PLACEMENT_DATE_CLOSEST, "", 20, offset)
            val totalCount = localOrderRepository.countLast30DaysByStatus(query, "", inTransitStatuses)
            // offset counts rows. With 25 matches, offset 0 gives 20 < 25, so more follow; offset
            // 20 gives 40 < 25, so none do.
            OrderSummaryFilterResult(orders, offset + 20 < totalCount)
        }
}
