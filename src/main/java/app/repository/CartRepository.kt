/*
 * Declares cart operations as suspend functions that report their outcome as a Result. Fetching
 * and upserting take an id token and return the account's whole cart list, while simulation and
 * delete calls act on one cart by its id.
 */
package app.repository

import app.cart.model.CartModel
import app.cart.model.CartSimulationModel
import app.checkout.request.CartBodyRequestModel
import app.checkout.request.CartRequestModel

/**
 * The account's carts and their simulations on the ordering backend.
 */
interface CartRepository {
    suspend fun getCartsByAccountId(idToken: String, accountId: String): Result<List<CartModel>>

    suspend fun upsertCart(idToken: String, accountId: String, cartRequest: CartRequestModel): Result<List<CartModel>>

    /**
     * Creating and updating a simulation take the same request body and both yield a
     * CartSimulationModel.
     */
    suspend fun updateSingleCartSimulation(accountId: String, cartId: String, cartRequest: CartBodyRequestModel): Result<CartSimulationModel>

    suspend fun deleteCart(accountId: String, cartId: String): Result<Unit>

    suspend fun createSingleCartSimulation(accountId: String, cartId: String, cartRequest: CartBodyRequestModel): Result<CartSimulationModel>
}
