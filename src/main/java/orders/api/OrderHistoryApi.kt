/*
 * Declares Retrofit suspend calls that fetch order accounts from the order history service.
 */
package orders.api

import app.orders.dto.OrderAccountDto
import retrofit2.http.GET
import retrofit2.http.Query

interface OrderHistoryApi {

    /**
     * Both calls hit the same endpoint and differ only in whether bdrId or accountId is sent as
     * the query parameter.
     */
    @GET("v1/orderhistory-service/orders")
    suspend fun fetchOrdersByBdrId(@Query("bdrId") bdrId: String): List<OrderAccountDto>

    @GET("v1/orderhistory-service/orders")
    suspend fun fetchOrdersByAccountId(@Query("accountId") accountId: String): List<OrderAccountDto>
}
