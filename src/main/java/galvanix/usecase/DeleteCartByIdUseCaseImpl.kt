/*
 * Deletes the cart of an account by forwarding the token and account id to the cart repository.
 */
package galvanix.usecase

import app.repository.CartRepository

class DeleteCartByIdUseCaseImpl(
    private val repository: CartRepository
) : ItemsByAccountIdQueryWithRequest {

    override suspend fun queryItemsByAccountId(
        token: String,
        accountId: String
    ): Result<Unit> {
        return repository.deleteCart(token, accountId)
    }

}
