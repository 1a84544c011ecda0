/*
 * Fetches a page of combos for an account from the items repository, and passes the token, login
 * and a possibly null page through unchanged.
 */
package galvanix.usecase

import app.cart.model.OrderItem
import app.cart.model.PaginationResult
import app.repository.ItemsRepository

class GetCombosByAccountIdUseCaseImpl(
    private val repository: ItemsRepository
) : ItemsPageQuery {

    override suspend fun queryItemsPage(
        token: String,
        login: String,
        page: Int?
    ): Result<PaginationResult<OrderItem>> {
        return repository.getCombosByAccountId(token, login, page)
    }

}
