/*
 * Loads one page of up to 20 delivered, in-transit or pending orders matching a query, sorted by
 * closest placement date, and flags whether more follow; the page query and the count both run in
 * one withContext(Dispatchers.IO) block.
 */
package orders.summary.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orders.repository.OrderRepository
import orders.repository.OrderRepositoryImpl
import app.kpi.sort.KpiSortOrder
import app.orders5.OrderSummaryFilterResult
import app.orders5.OrderStatusGroups.deliveredStatuses
import app.orders5.OrderStatusGroups.inTransitStatuses
import app.orders5.OrderStatusGroups.pendingStatuses

class GetAllOrdersUseCaseImpl(orderRepository: OrderRepositoryImpl) : GetAllOrdersUseCase {
    private val orderRepository: OrderRepository = orderRepository
    private val dispatcher = Dispatchers.IO

    override suspend fun fetchPage(
        query: String,
        offset: Int,
    ): OrderSummaryFilterResult =
        withContext(dispatcher) {
            val statuses = deliveredStatuses + inTransitStatuses + pendingStatuses
            val orders =
                orderRepository.getOrders(
                    statuses,
                    query,
                    KpiSortOrder.PLACEMENT_DATE_CLOSEST,
                    "",
                    20,
                    offset,
                )
            val totalCount = orderRepository.countLast30DaysByStatus(query, "", statuses)
            // True only if rows remain past this page: with 45 matches, offset 20 gives 40 < 45,
            // true; offset 40 gives 60 < 45, false.
            OrderSummaryFilterResult(orders, offset + 20 < totalCount)
        }
}
