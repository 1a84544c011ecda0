/*
 * Suspending contract for fetching one page of an account's items in a category, with an optional
 * page number.
 */
package galvanix.usecase

import app.cart.model.ItemModel
import app.cart.model.PaginationResult

interface GetItemsByCategoryAndAccountIdUseCase {
    suspend fun getItemsByCategoryAndAccountId(
        accountId: String, accessToken: String, categoryId: String, page: Int?
    ): Result<PaginationResult<ItemModel>>
}
