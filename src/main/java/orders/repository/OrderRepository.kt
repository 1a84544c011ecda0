/*
 * Contract for reading, counting, replacing and storing orders. It also covers fetching an
 * account's orders from a remote source as a Result, and recording when orders were last updated.
 */
package orders.repository

import app.kpi.sort.KpiSortOrder
import app.orders.OrderRemoteSource
import app.orders2.OrderAndAccountNameModel
import com.priratra.ontap.datasource.orders.model.OrderModel

import java.time.LocalDateTime

interface OrderRepository {
    /** The remote source that the orders sync fetches every order from. */
    val remoteDatasource: OrderRemoteSource
    /**
     * pageSize and offset page through the matching results.
     */
    suspend fun getOrders(
        statuses: List<String>,
        accountId: String,
        sortOrder: KpiSortOrder,
        searchQuery: String,
        pageSize: Int,
        offset: Int,
    ): List<OrderAndAccountNameModel>
    suspend fun countLast30DaysByStatus(accountId: String, searchQuery: String, statuses: List<String>): Int
    suspend fun getOrdersWithFilters(accountId: String, filters: ArrayList<String>): List<OrderModel>
    suspend fun deleteOrders(orders: List<OrderModel>)
    suspend fun deleteAndInsertAll(orders: List<OrderModel>)
    /**
     * The Boolean chooses which remote source answers; the outcome comes back wrapped in a Result.
     */
    suspend fun getAllByAccountId(accountId: String, bffFeatureFlag: Boolean): Result<List<OrderModel>>
    fun saveLastUpdatedAt(receivedAt: LocalDateTime)
}
