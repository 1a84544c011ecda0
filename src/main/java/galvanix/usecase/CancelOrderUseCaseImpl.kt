/*
 * Cancels an order by passing the token, account id and request unchanged to the order repository.
 */
package galvanix.usecase

import app.repository.OrderRepository

class CancelOrderUseCaseImpl(
    private val repository: OrderRepository
) : ItemsQuery {

    override suspend fun queryItems(
        token: String,
        accountId: String,
        request: String
    ): Result<Any> {
        return repository.cancelOrder(token, accountId, request)
    }

}
