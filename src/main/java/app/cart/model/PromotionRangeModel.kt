/*
 * Describes one promotion step range; all five fields may be null.
 */
package app.cart.model

data class PromotionRangeModel(
    val stepStart: Int?,
    val stepEnd: Int?,
    val discountRate: Double?,
    val promotionPackage: Double?,
    val container: Double?
)
