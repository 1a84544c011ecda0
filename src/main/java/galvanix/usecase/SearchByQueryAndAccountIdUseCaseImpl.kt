/*
 * Searches an account's items through the items repository and returns one page of results.
 */
package galvanix.usecase

import app.cart.model.ItemModel
import app.cart.model.PaginationResult
import app.repository.ItemsRepository

class SearchByQueryAndAccountIdUseCaseImpl(
    private val repository: ItemsRepository
) : ItemsByCategoryAndAccountQuery {

    override suspend fun queryItemsByCategoryAndAccount(
        token: String,
        accountId: String,
        page: Int?,
        query: String?,
        filter: String?
    ): Result<PaginationResult<ItemModel>> {
        // A null query or filter becomes an empty string here, while a null page is passed on
        // unchanged.
        return repository.searchByQueryAndBeesAccountId(token, accountId, page, query.orEmpty(), filter.orEmpty())
    }

}
