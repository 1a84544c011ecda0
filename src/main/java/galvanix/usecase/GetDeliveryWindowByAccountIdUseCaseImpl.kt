/*
 * Fetches a page of delivery windows for an account from the payment methods repository, and
 * passes the token, login and nullable id through unchanged.
 */
package galvanix.usecase

import app.cart.model.DeliveryWindowsModel
import app.cart.model.PaginationResult
import app.repository.PaymentMethodsRepository

class GetDeliveryWindowByAccountIdUseCaseImpl(
    private val repository: PaymentMethodsRepository
) : CategoryItemsQuery {

    override suspend fun queryCategoryItems(
        token: String,
        login: String,
        id: Int?
    ): Result<PaginationResult<DeliveryWindowsModel>> {
        return repository.getDeliveryWindowByAccountId(token, login, id)
    }

}
