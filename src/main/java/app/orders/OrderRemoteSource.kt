/*
 * Declares remote order fetches; only the query-based fetch wraps its outcome in Result.
 */
package app.orders

import com.priratra.ontap.datasource.orders.model.OrderModel
import kotlin.Result

interface OrderRemoteSource {

    suspend fun fetchOrders(query: String): Result<List<OrderModel>>

    suspend fun fetchAllOrders(bdrId: String): List<OrderModel>

}
