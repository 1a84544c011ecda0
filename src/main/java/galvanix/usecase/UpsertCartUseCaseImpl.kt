package galvanix.usecase

import app.cart.model.CartModel
import app.checkout.request.CartRequestModel
import app.repository.CartRepository

class UpsertCartUseCaseImpl(
    private val repository: CartRepository
) : GalvaNixQuery {

    override suspend fun queryGalvaNix(
        token: String,
        login: String,
        entries: CartRequestModel
    ): Result<CartModel> {
        // A failed Result skips the mapping and keeps its exception; map, unlike mapCatching, does
        // not catch.
        val remote = repository.upsertCart(token, login, entries)
        // The repository answers with a list of carts; reduce it to a single cart
        return remote.map { it.first() }
    }

}
