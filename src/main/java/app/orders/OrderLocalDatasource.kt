/*
 * Serves the order datasource from the local DAO, converting between entities and models on each
 * call and passing null search filters as empty strings. Suspend methods await the DAO directly,
 * while saveOrders launches its insert in the injected scope and the accounts flow is mapped
 * lazily on each emission.
 */
package app.orders

import app.entity.toModel
import app.kpi.sort.KpiSortOrder
import app.orders2.AccountLastOrderDateModel
import app.orders2.OrderAndAccountNameModel
import app.orders2.toEntity
import app.orders2.OrderStatusCountModel
import com.priratra.ontap.datasource.orders.dao.OrderDao
import com.priratra.ontap.datasource.orders.model.OrderModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class OrderLocalDatasource @Inject constructor(
    private val orderDao: OrderDao,
    private val updateScope: CoroutineScope,
) : OrderDatasource {

    /**
     * A null searchFilter becomes an empty string, and the sort order reaches the DAO as its enum
     * constant name.
     */
    override suspend fun getLast30DaysByStatus(
        status: List<String>,
        searchFilter: String?,
        sortOrder: KpiSortOrder,
        accountId: String,
        limit: Int,
        offset: Int
    ): List<OrderAndAccountNameModel> = orderDao.getLast30DaysByStatus(
        status = status,
        accountId = accountId,
        searchText = searchFilter.orEmpty(),
        sortBy = sortOrder.name,
        limit = limit,
        offset = offset
    )
        .map { it.toModel() }

    override suspend fun setOrderAsCancelled(orderId: String) =
        orderDao.setOrderAsCancelled(orderId)

    override suspend fun countLast30DaysByStatus(
        statuses: List<String>,
        searchFilter: String?,
        accountId: String,
    ): Int {
        return orderDao.countLast30DaysByStatus(statuses, accountId, searchFilter.orEmpty())
    }

    override suspend fun countTodaysAccountsWithoutOrders(): Int {
        return orderDao.countTodaysAccountsWithoutOrders()
    }

    override suspend fun getAllByStatusAndAccountId(
        accountId: String, status: ArrayList<String>
    ): List<OrderModel> = orderDao.getOrdersByStatusAndAccountId(status, accountId).map { it.toModel() }

    /**
     * Models are mapped to entities, and both the delete and the insert are left to a single DAO
     * call.
     */
    override suspend fun deleteAndInsertAll(dtos: List<OrderModel>) {
        orderDao.deleteAndInsertAll(dtos.map(OrderModel::toEntity))
    }

    override suspend fun countOrdersByStatus(statuses: List<String>): List<OrderStatusCountModel> {
        return orderDao.getOrderStatusCount(statuses).map { it.toModel() }
    }

    override fun saveOrders(orders: List<OrderModel>) {
        // Fire-and-forget: this returns before the insert runs, so callers cannot await it and
        // insert errors do not reach them.
        updateScope.launch {
            orderDao.insertOrders(
                orders.map(OrderModel::toEntity)
            )
        }
    }

    /**
     * Entities become models on each emission once the returned flow is collected.
     */
    override fun getAccountsWithoutOrdersToday(): Flow<List<AccountLastOrderDateModel>> =
        AccountsWithoutOrdersFlow(orderDao.getAccountsWithoutOrdersToday())
}
