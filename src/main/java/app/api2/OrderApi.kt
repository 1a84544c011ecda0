/*
 * Declares the order endpoints as Retrofit suspend calls. placeOrder posts a request body and
 * returns the backend's response. deleteOrder returns nothing, so its result shows only through a
 * thrown exception.
 */
package app.api2

import app.cart.dto.PlaceOrderResponseDto
import checkout.cart.PlaceOrderRequestDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit binds each parameter by its annotation, but Kotlin callers that pass arguments by
 * position must follow this order, which puts the headers before the path, unlike the other APIs.
 */
interface OrderApi {

    // Envía una orden al backend.
    @POST("api/bees-force-order-taking-bff/v1/accounts/{bees_account_id}/orders")
    suspend fun placeOrder(
        @Header("Accept-Language") acceptLanguage: String,
        @Header("vendorAccountId") accountId: String,
        @Path("bees_account_id") beesAccountId: String,
        @Body placeOrderRequest: PlaceOrderRequestDto
    ): PlaceOrderResponseDto

    // Elimina una orden en el backend.
    @DELETE("api/bees-force-order-taking-bff/v1/accounts/{bees_account_id}/orders/{order_id}")
    suspend fun deleteOrder(
        @Path("bees_account_id") beesAccountId: String,
        @Path("order_id") orderId: String,
        @Header("vendorAccountId") accountId: String
    )
}
