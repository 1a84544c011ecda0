package orders.summary.usecase

import app.kpi.sort.KpiSortOrder
import app.orders5.OrderSummaryFilterResult
import filters.OrderSortType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.entity.toModel
import com.priratra.ontap.datasource.orders.dao.OrderDao

/**
 * The order summary list's filtered orders, from the last 30 days' local orders. offset is the
 * list's page: the result holds every order up to the end of that page (pages of 20), so the list
 * grows as "show more" asks for the next page. The sort type is the DAO's account manager role:
 * BDR keeps the orders the rep placed (the B2B_FORCE channel), POC the others; NONE and ALL keep both.
 */
class OrdersFetcherImpl(private val orderDao: OrderDao) : OrdersFetcher {

    override suspend fun fetchOrders(
        statuses: List<String>,
        sort: KpiSortOrder,
        sortType: OrderSortType,
        offset: Int,
    ): OrderSummaryFilterResult = withContext(Dispatchers.IO) {
        val shown = (offset + 1) * PAGE_SIZE
        val orders = orderDao.getLast30DaysByStatus(statuses, sortType.name, "", sort.name, shown, 0).map { it.toModel() }
        val totalCount = orderDao.countLast30DaysByStatus(statuses, sortType.name, "")
        OrderSummaryFilterResult(orders, shown < totalCount)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
