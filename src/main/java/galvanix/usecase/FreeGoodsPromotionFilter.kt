/*
 * Splits each item that carries several promotions into one copy per promotion, so every returned
 * entry holds at most one promotion. When the feature flag is off, FREE_GOOD promotions are
 * stripped from their copies. On success the page is copied with only its items replaced, so the
 * other pagination fields stay as they were.
 */
package galvanix.usecase

import app.cart.model.ItemModel
import app.cart.model.PaginationResult
import flags.FeatureFlag

class FreeGoodsPromotionFilter constructor(
    private val freeGoodsFeatureFlag: FeatureFlag
) : ItemsPromotionFilter {

    override fun filterPromotions(
        inputData: Result<PaginationResult<ItemModel>>
    ): Result<PaginationResult<ItemModel>> = when {
        // A failure is returned as is, and the flag is never read.
        inputData.isFailure -> inputData
        else -> {
            // This cannot throw, because failures were handled by the branch above.
            val inputList = inputData.getOrThrow()
            // flatMap adds one entry per promotion. For example, promotions [A, B] where B is
            // FREE_GOOD give entries [A] and [B] with the flag on, or [A] and [] with it off.
            Result.success(inputList.copy(items = inputList.items.flatMap { item ->
                val promotions = item.promotions
                when {
                    // An item without promotions stays as one unchanged entry, so it is not lost.
                    promotions.isEmpty() -> listOf(item)
                    else -> promotions.map { promotion ->
                        when {
                            // The flag is read again for each promotion.
                            freeGoodsFeatureFlag.isEnabled() -> item.copy(
                                promotions = listOf(promotion)
                            )
                            // If FreeGoods is disabled, remove them.
                            promotion?.type == "FREE_GOOD" -> item.copy(
                                promotions = emptyList()
                            )
                            else -> item.copy(
                                promotions = listOf(promotion)
                            )
                        }
                    }
                }
            }))
        }
    }

}
