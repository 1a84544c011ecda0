package orders.summary.usecase

import ordering.OrderSortType
import app.kpi.sort.KpiSortOrder
import app.orders5.OrderSummaryFilterResult

interface OrdersFetcher {
    /**
     * Suspending, so implementations can query storage off the caller's thread.
     */
    suspend fun fetchOrders(
        statuses: List<String>,
        sort: KpiSortOrder,
        sortType: OrderSortType,
        offset: Int
    ) : OrderSummaryFilterResult
}
