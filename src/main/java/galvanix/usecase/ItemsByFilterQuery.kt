/*
 * Suspending contract that sends a place-order request for an account and returns the order
 * response as a Result.
 */
package galvanix.usecase

import app.checkout.request.PlaceOrderRequestModel
import app.cart.model.PlaceOrderResponseModel

interface ItemsByFilterQuery {
    suspend fun queryItemsByFilter(
        accountId: String, accessToken: String, request: PlaceOrderRequestModel
    ): Result<PlaceOrderResponseModel>
}
