package orders.summary.usecase

import app.kpi.sort.KpiSortOrder
import app.orders5.OrderStatusGroups.pendingStatuses
import app.orders5.OrderSummaryFilterResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orders.repository.OrderRepositoryImpl

/** Pending orders (placed, confirmed, invoiced and the like), a page of 20 at a time, read as GetCompletedOrdersUseCaseImpl reads delivered ones. */
class GetRecentOrdersUseCaseImpl(private val localOrderRepository: OrderRepositoryImpl) : GetRecentOrdersUseCase {
    override suspend fun fetchPage(query: String, offset: Int): OrderSummaryFilterResult =
        withContext(Dispatchers.IO) {
            val orders = localOrderRepository.getOrders(pendingStatuses, query, KpiSortOrder.PLACEMENT_DATE_CLOSEST, "", 20, offset)
            val totalCount = localOrderRepository.countLast30DaysByStatus(query, "", pendingStatuses)
            OrderSummaryFilterResult(orders, offset + 20 < totalCount)
        }
}
