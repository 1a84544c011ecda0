/*
 * Creates a single cart simulation by forwarding the token, account id and cart body to the cart
 * repository, adding no checks of its own.
 */
package galvanix.usecase

import app.cart.model.CartSimulationModel
import app.checkout.request.CartBodyRequestModel
import app.repository.CartRepository

class CreateSingleCartSimulationUseCaseImpl(
    private val repository: CartRepository
) : ItemsByAccountIdQuery {

    override suspend fun queryItemsWithFilter(
        token: String,
        accountId: String,
        filter: CartBodyRequestModel
    ): Result<CartSimulationModel> {
        return repository.createSingleCartSimulation(token, accountId, filter)
    }

}
