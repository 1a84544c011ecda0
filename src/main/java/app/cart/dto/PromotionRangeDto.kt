/*
 * Describes one promotion step range; Gson reads the JSON key "package" into promotionPackage.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

data class PromotionRangeDto(
    val stepStart: Int?,
    val stepEnd: Int?,
    @SerializedName("package")
    val promotionPackage: PriceItemDto?,
    val discountRate: Double?,
    val container: PriceItemDto?
)
