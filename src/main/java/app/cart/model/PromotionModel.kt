/*
 * Groups a vendor promotion's title, type, nullable price values, ranges and free goods.
 */
package app.cart.model

data class PromotionModel(
    val vendorPromotionId: String,
    val title: String,
    val type: String,
    val promotionPackage: Double?,
    val container: Double?,
    val ranges: List<PromotionRangeModel>,
    val freeGoods: List<FreeGoodModel>
)
