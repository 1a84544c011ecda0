/*
 * Places an order by forwarding the token, account id and order request to the order repository,
 * returning its Result with no added handling.
 */
package galvanix.usecase

import app.checkout.request.PlaceOrderRequestModel
import app.cart.model.PlaceOrderResponseModel
import app.repository.OrderRepository

class PlaceOrderUseCaseImpl(
    private val repository: OrderRepository
) : ItemsByFilterQuery {

    override suspend fun queryItemsByFilter(
        token: String,
        accountId: String,
        request: PlaceOrderRequestModel
    ): Result<PlaceOrderResponseModel> {
        return repository.placeOrder(token, accountId, request)
    }

}
