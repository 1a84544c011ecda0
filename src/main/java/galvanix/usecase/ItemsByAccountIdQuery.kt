/*
 * Suspending contract that submits a cart body request for an account and returns a cart
 * simulation Result.
 */
package galvanix.usecase

import app.cart.model.CartSimulationModel
import app.checkout.request.CartBodyRequestModel

interface ItemsByAccountIdQuery {
    suspend fun queryItemsWithFilter(
        accountId: String, accessToken: String, request: CartBodyRequestModel
    ) : Result<CartSimulationModel>
}
