/*
 * Same inputs and output as ItemsByAccountIdQuery, except that the cart body request is passed
 * under the name options.
 */
package galvanix.usecase

import app.cart.model.CartSimulationModel
import app.checkout.request.CartBodyRequestModel

interface ItemsByAccountIdQueryAlt {
    suspend fun queryItemsWithOptions(
        accountId: String,
        accessToken: String,
        options: CartBodyRequestModel
    ): Result<CartSimulationModel>
}
