/*
 * Updates a single cart simulation by forwarding the token, account id and cart body to the cart
 * repository, returning its Result unchanged.
 */
package galvanix.usecase

import app.cart.model.CartSimulationModel
import app.checkout.request.CartBodyRequestModel
import app.repository.CartRepository

class UpdateSingleCartSimulationUseCaseImpl(
    private val repository: CartRepository
) : ItemsByAccountIdQueryAlt {

    override suspend fun queryItemsWithOptions(
        token: String,
        accountId: String,
        options: CartBodyRequestModel
    ): Result<CartSimulationModel> {
        return repository.updateSingleCartSimulation(token, accountId, options)
    }

}
