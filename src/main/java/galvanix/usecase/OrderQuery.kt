/*
 * Suspending contract returning an account's cart model as a Result.
 */
package galvanix.usecase

import app.cart.model.CartModel

interface OrderQuery {
    suspend fun queryOrder(
        accountId: String, accessToken: String
    ): Result<CartModel>
}
