/*
 * Suspending contract that sends a cart request for an account and returns the resulting cart
 * model.
 */
package galvanix.usecase

import app.cart.model.CartModel
import app.checkout.request.CartRequestModel

interface GalvaNixQuery {
    suspend fun queryGalvaNix(
        accountId: String, accessToken: String, request: CartRequestModel
    ): Result<CartModel>
}
