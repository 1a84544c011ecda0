/*
 * Fetches a category page of items from the repository and passes the Result, failures included,
 * through the injected promotion filter before returning it. No other mapping or error handling
 * happens here.
 */
package galvanix.usecase

import app.repository.ItemsRepository
import app.cart.model.ItemModel
import app.cart.model.PaginationResult

class GetItemsByCategoryAndAccountIdUseCaseImpl constructor(
    private val repository: ItemsRepository,
    private val getItemsListWithSinglePromotionUseCase: ItemsPromotionFilter
) : GetItemsByCategoryAndAccountIdUseCase {

    /**
     * A null page is forwarded to the repository unchanged, and the filter receives whatever
     * Result comes back.
     */
    override suspend fun getItemsByCategoryAndAccountId(
        accountId: String,
        accessToken: String,
        categoryId: String,
        page: Int?
    ): Result<PaginationResult<ItemModel>> =
        getItemsListWithSinglePromotionUseCase.filterPromotions(
            repository.getItemsByCategoryAndAccountId(
                accountId = accountId,
                accessToken = accessToken,
                categoryId = categoryId,
                page = page
            )
        )

}
