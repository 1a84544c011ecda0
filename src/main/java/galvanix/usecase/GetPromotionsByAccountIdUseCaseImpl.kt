/*
 * Fetches a page of promoted items for an account from the repository and runs the Result through
 * the injected promotion filter, so the page reflects that filter's rules rather than the raw
 * repository data.
 */
package galvanix.usecase

import app.repository.ItemsRepository
import app.cart.model.ItemModel
import app.cart.model.PaginationResult

class GetPromotionsByAccountIdUseCaseImpl constructor(
    private val repository: ItemsRepository,
    private val getItemsListWithSinglePromotionUseCase: ItemsPromotionFilter
) : GetPromotionsByAccountIdUseCase {

    /**
     * Repository failures also reach the filter, which decides how to pass them on.
     */
    override suspend fun getPromotionsByAccountId(
        accountId: String,
        accessToken: String,
        page: Int?
    ): Result<PaginationResult<ItemModel>> =
        getItemsListWithSinglePromotionUseCase.filterPromotions(
            repository.getPromotionsByAccountId(
                accountId = accountId, accessToken = accessToken, page = page
            )
        )

}
