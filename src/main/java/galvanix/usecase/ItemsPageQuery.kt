/*
 * Suspending contract returning one page of an account's order items, with the page number
 * optional.
 */
package galvanix.usecase

import app.cart.model.OrderItem
import app.cart.model.PaginationResult

interface ItemsPageQuery {
    suspend fun queryItemsPage(
        accountId: String, accessToken: String, page: Int?
    ): Result<PaginationResult<OrderItem>>
}
