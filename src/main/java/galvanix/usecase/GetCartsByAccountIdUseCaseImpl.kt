package galvanix.usecase

import app.cart.model.CartModel
import app.repository.CartRepository

class GetCartsByAccountIdUseCaseImpl(
    private val repository: CartRepository
) : OrderQuery {

    override suspend fun queryOrder(
        token: String,
        login: String
    ): Result<CartModel> {
        // On failure the mapping is skipped; only a successful response is reduced below.
        val remote = repository.getCartsByAccountId(token, login)
        // The repository answers with a list of carts; reduce it to a single cart
        return remote.mapCatching { it.first() }
    }

}
