/*
 * Suspending contract returning a paginated Result of delivery window models for an account, with
 * an optional page number.
 */
package galvanix.usecase

import app.cart.model.DeliveryWindowsModel
import app.cart.model.PaginationResult

interface CategoryItemsQuery {
    suspend fun queryCategoryItems(
        accountId: String, accessToken: String, page: Int?
    ): Result<PaginationResult<DeliveryWindowsModel>>
}
