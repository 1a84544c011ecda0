/*
 * Declares the order store's operations: paged and counted queries over the last 30 days, status
 * counts, cancellation, replacement and saving of orders, and a flow of accounts without orders
 * today.
 */
package app.orders

import app.kpi.sort.KpiSortOrder
import app.orders2.AccountLastOrderDateModel
import app.orders2.OrderAndAccountNameModel
import app.orders2.OrderStatusCountModel
import com.priratra.ontap.datasource.orders.model.OrderModel
import kotlinx.coroutines.flow.Flow

interface OrderDatasource {

    /**
     * limit and offset page the results; countLast30DaysByStatus takes the same filters but no
     * sorting or paging.
     */
    suspend fun getLast30DaysByStatus(
        status: List<String>,
        searchFilter: String?,
        sortOrder: KpiSortOrder,
        accountId: String,
        limit: Int,
        offset: Int,
    ): List<OrderAndAccountNameModel>

    suspend fun setOrderAsCancelled(orderId: String)

    suspend fun countLast30DaysByStatus(
        statuses: List<String>,
        searchFilter: String?,
        accountId: String,
    ): Int

    suspend fun countTodaysAccountsWithoutOrders(): Int

    suspend fun getAllByStatusAndAccountId(
        accountId: String,
        status: ArrayList<String>,
    ): List<OrderModel>

    suspend fun deleteAndInsertAll(dtos: List<OrderModel>)

    suspend fun countOrdersByStatus(statuses: List<String>): List<OrderStatusCountModel>

    fun saveOrders(orders: List<OrderModel>)

    fun getAccountsWithoutOrdersToday(): Flow<List<AccountLastOrderDateModel>>
}
