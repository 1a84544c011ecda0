/*
 * Non-suspending transform from one paginated item Result to another, which the use cases apply
 * after each repository fetch.
 */
package galvanix.usecase

import app.cart.model.ItemModel
import app.cart.model.PaginationResult

interface ItemsPromotionFilter {
    fun filterPromotions(
        inputData: Result<PaginationResult<ItemModel>>
    ): Result<PaginationResult<ItemModel>>
}
