package app.repository

import app.cart.model.PlaceOrderResponseModel
import app.checkout.request.PlaceOrderRequestModel

/**
 * Placing and cancelling orders on the ordering backend.
 */
interface OrderRepository {
    suspend fun placeOrder(token: String, accountId: String, request: PlaceOrderRequestModel): Result<PlaceOrderResponseModel>

    suspend fun cancelOrder(token: String, orderId: String, accountId: String): Result<Any>
}
