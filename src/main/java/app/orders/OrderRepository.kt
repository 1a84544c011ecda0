/*
 * Loads orders from the order history API and flattens each account's order group into one list of
 * models. fetchOrders wraps the outcome in a Result, while fetchAllOrders returns the list
 * directly and lets any exception reach the caller.
 */
package app.orders

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import app.orders.dto.OrderAccountDto as OrderCategory
import com.priratra.ontap.datasource.orders.model.OrderModel as Order
import app.orders.dto.toModels
import network.retrofit.callbacks.ApiException
import orders.api.OrderHistoryApi

class OrderRepository(private val orderClient: OrderHistoryApi) : OrderRemoteSource {
    /**
     * Only API, connection, timeout and unknown-host exceptions become failures; any other
     * exception is rethrown to the caller.
     */
    override suspend fun fetchOrders(query: String): Result<List<Order>> = try {
        val dtos: List<OrderCategory> = orderClient.fetchOrdersByAccountId(query)
        Result.success(dtos.flatMap { it.toModels() })
    } catch (e: ApiException) {
        Result.failure(e)
    } catch (e: ConnectException) {
        Result.failure(e)
    } catch (e: SocketTimeoutException) {
        Result.failure(e)
    } catch (e: UnknownHostException) {
        Result.failure(e)
    }


    override suspend fun fetchAllOrders(bdrId: String): List<Order> {
        val dtos: List<OrderCategory> = orderClient.fetchOrdersByBdrId(bdrId)
        return dtos.flatMap { it.toModels() }
    }
}
