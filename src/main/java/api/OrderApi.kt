/*
 * Declares one Retrofit call that fetches the order list.
 */
package api

import com.dranero.android.crs.model.welnono.OrderListDTO
import retrofit2.Response
import retrofit2.http.GET

internal interface OrderApi {

    @GET("orders")
    suspend fun getOrders(): Response<OrderListDTO>
}
