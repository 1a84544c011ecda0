/*
 * Suspending contract for a page of an account's items, where the page, category and store
 * identifiers are all optional.
 */
package galvanix.usecase

import app.cart.model.ItemModel
import app.cart.model.PaginationResult

interface ItemsByCategoryAndAccountQuery {
    suspend fun queryItemsByCategoryAndAccount(
        accountId: String, accessToken: String, page: Int?, categoryId: String?, storeId: String?
    ): Result<PaginationResult<ItemModel>>
}
