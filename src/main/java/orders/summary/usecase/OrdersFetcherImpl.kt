package orders.summary.usecase

import app.kpi.sort.KpiSortOrder
import app.order.status.OrderChannel
import app.orders5.OrderSummaryFilterResult
import filters.OrderSortType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.entity.toModel
import com.priratra.ontap.datasource.orders.dao.OrderDao

/**
 * The order summary list's filtered orders, from the last 30 days' local orders. offset is the
 * list's page: the result holds every order up to the end of that page (pages of 20), so the list
 * grows as "show more" asks for the next page. BDR keeps the orders the rep placed (the
 * B2B_FORCE channel), POC the others; NONE and ALL keep both. Every account's orders count, so the
 * DAO is asked with no account (the repository's queries take one).
 */
class OrdersFetcherImpl(private val orderDao: OrderDao) : OrdersFetcher {

    override suspend fun fetchOrders(
        statuses: List<String>,
        sort: KpiSortOrder,
        sortType: OrderSortType,
        offset: Int,
    ): OrderSummaryFilterResult = withContext(Dispatchers.IO) {
        val shown = (offset + 1) * PAGE_SIZE
        val orders = orderDao.getLast30DaysByStatus(statuses, null, "", sort.name, shown, 0).map { it.toModel() }.filter {
            when (sortType) {
                OrderSortType.BDR -> it.order.channel == OrderChannel.B2B_FORCE.name
                OrderSortType.POC -> it.order.channel != OrderChannel.B2B_FORCE.name
                else -> true
            }
        }
        val totalCount = orderDao.countLast30DaysByStatus(statuses, null, "")
        OrderSummaryFilterResult(orders, shown < totalCount)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
