/*
 * Declares a Retrofit suspend call that fetches orders not yet synced for one account.
 */
package orders.api

import app.orders.dto.OrderAccountDto
import bff.dto.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

internal interface OrdersNotOnSyncApi {
    /**
     * The account goes in the query string, while bdrId and vendorId are sent as HTTP headers. The
     * order list arrives wrapped in ApiResponse.
     */
    @GET("v1/fieldsales-bff-mobile/v2/notonsync/orders")
    suspend fun fetchNotOnSyncOrders(
        @Query("accountId") accountId: String,
        @Header("bdrId") bdrId: String,
        @Header("vendorId") vendorId: String
    ): ApiResponse<List<OrderAccountDto>>
}
