/*
 * Implements the order repository over one local datasource, two remote order sources and a
 * preferences store. Queries and writes go only to the local datasource. getAllByAccountId goes
 * only to a remote source, chosen by a flag, and saveLastUpdatedAt goes only to preferences.
 * Nothing here copies remote results into local storage, so fetched orders reach it only when a
 * caller passes them to deleteAndInsertAll.
 */
package orders.repository

import app.kpi.sort.KpiSortOrder
import app.orders.BffOrderDataSource
import app.orders.OrderDatasource
import app.orders.OrderRemoteSource
import app.orders2.OrderAndAccountNameModel
import app.orders3.OrderPrefs
import com.priratra.ontap.datasource.orders.model.OrderModel

import java.time.LocalDateTime
import java.time.ZoneOffset

class OrderRepositoryImpl(
    private val orderLocalDatasource: OrderDatasource,
    private val orderRemoteDatasource: OrderRemoteSource,
    private val bffRemoteDatasource: BffOrderDataSource,
    private val sharedPreferences: OrderPrefs,
) : OrderRepository {
    /**
     * Exposes the local datasource, which the interface does not declare, to code holding the
     * concrete type.
     */
    val localDatasource: OrderDatasource get() = orderLocalDatasource
    override val remoteDatasource: OrderRemoteSource get() = orderRemoteDatasource

    override suspend fun getOrders(
        statuses: List<String>,
        accountId: String,
        sortOrder: KpiSortOrder,
        searchQuery: String,
        pageSize: Int,
        offset: Int,
    ): List<OrderAndAccountNameModel> {
        // Reads only the local datasource; nothing here refreshes it from the remote sources. The
        // search's use cases give their text as accountId, the DAO's search text, and "" as
        // searchQuery, the DAO's manager role ("" applies no channel filter).
        val orders =
            orderLocalDatasource.getLast30DaysByStatus(
                status = statuses,
                accountId = searchQuery,
                sortOrder = sortOrder,
                searchFilter = accountId,
                limit = pageSize,
                offset = offset,
            )
        return orders
    }

    override suspend fun countLast30DaysByStatus(
        accountId: String,
        searchQuery: String,
        statuses: List<String>,
    ): Int {
        // Arguments pass through unchanged, in the datasource's order: statuses, account id, then
        // search query.
        return orderLocalDatasource.countLast30DaysByStatus(statuses, accountId, searchQuery)
    }

    override suspend fun getOrdersWithFilters(
        accountId: String,
        filters: ArrayList<String>,
    ) = orderLocalDatasource.getAllByStatusAndAccountId(accountId, filters)

    override suspend fun deleteOrders(orders: List<OrderModel>) {
        orderLocalDatasource.saveOrders(orders)
    }

    override suspend fun deleteAndInsertAll(orders: List<OrderModel>) {
        orderLocalDatasource.deleteAndInsertAll(orders)
    }

    /**
     * A false flag queries OrderRemoteSource and a true flag queries BffOrderDataSource; either
     * way the Result is returned as is.
     */
    override suspend fun getAllByAccountId(accountId: String, bffFeatureFlag: Boolean): Result<List<OrderModel>> =
        if (!bffFeatureFlag) {
            orderRemoteDatasource.fetchOrders(accountId)
        } else {
            bffRemoteDatasource.getOrdersByAccountId(accountId)
        }
    override fun saveLastUpdatedAt(receivedAt: LocalDateTime) {
        // Saves the time as epoch milliseconds, reading the LocalDateTime as UTC; for example, one
        // second past the epoch is stored as 1000.
        sharedPreferences.saveLong(
            "KEY_LAST_UPDATED_ORDERS",
            receivedAt.atZone(ZoneOffset.UTC).toInstant().toEpochMilli(),
        )
    }
}
