/*
 * Implements the cart repository by forwarding each call to a product remote datasource and
 * returning its Result. Cart reads and upserts go straight through. Simulation updates, simulation
 * creation and deletion first run this class's own cart lookup and take the first cart it returns.
 * Only then do they call the datasource, passing that cart's id together with the caller's cartId.
 */
package datasource.galvanix.repository

import app.repository.CartRepository
import app.cart.model.CartModel
import app.cart.model.CartSimulationModel
import app.checkout.request.CartBodyRequestModel
import app.checkout.request.CartRequestModel
import app.remote.ProductRemoteDatasource

class GalvaNixCartRepository constructor(
    private val remoteDatasource: ProductRemoteDatasource
) : CartRepository {

    override suspend fun getCartsByAccountId(
            idToken: String,
            accountId: String): Result<List<CartModel>> {
        return remoteDatasource.getProducts(idToken, accountId)
    }

    override suspend fun upsertCart(
        idToken: String,
        accountId: String,
        cartRequest: CartRequestModel
    ): Result<List<CartModel>> {
        return remoteDatasource.getProductsByAccountId(idToken, accountId, cartRequest)
    }

    override suspend fun updateSingleCartSimulation(
        accountId: String,
        cartId: String,
        cartRequest: CartBodyRequestModel
    ): Result<CartSimulationModel> {
        val carts = getCartsByAccountId(accountId, cartId)
        // The method stops early in two cases. A failed lookup returns its own exception. A lookup
        // that succeeds but returns an empty list has no exception, so a plain Exception() is
        // returned instead.
        val cart =
            carts.getOrNull()?.firstOrNull() ?: return Result.failure(
                carts.exceptionOrNull() ?: Exception()
            )
        // Two ids are sent: cart.id from the first looked-up cart and the cartId the caller passed
        // in.
        return remoteDatasource.getOrderCustomers(accountId, cart.id, cartId, cartRequest)
    }

    override suspend fun deleteCart(
        accountId: String,
        cartId: String
    ): Result<Unit> {
        val carts = getCartsByAccountId(accountId, cartId)
        val cart =
            carts.getOrNull()?.firstOrNull() ?: return Result.failure(
                carts.exceptionOrNull() ?: Exception()
            )

        return remoteDatasource.getOrderDetails(accountId, cart.id, cartId)
    }

    override suspend fun createSingleCartSimulation(
        accountId: String,
        cartId: String,
        cartRequest: CartBodyRequestModel
    ): Result<CartSimulationModel> {
        val carts = getCartsByAccountId(accountId, cartId)
        val cart =
            carts.getOrNull()?.firstOrNull() ?: return Result.failure(
                carts.exceptionOrNull() ?: Exception()
            )
        return remoteDatasource.getOrderLines(accountId, cart.id, cartId, cartRequest)
    }

}
