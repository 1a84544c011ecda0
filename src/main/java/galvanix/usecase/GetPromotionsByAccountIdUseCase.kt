/*
 * Suspending contract for fetching one page of an account's promoted items, with an optional page
 * number.
 */
package galvanix.usecase

import app.cart.model.ItemModel
import app.cart.model.PaginationResult

interface GetPromotionsByAccountIdUseCase {
    suspend fun getPromotionsByAccountId(
        accountId: String, accessToken: String, page: Int?
    ): Result<PaginationResult<ItemModel>>
}
