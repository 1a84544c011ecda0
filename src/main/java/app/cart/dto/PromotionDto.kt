/*
 * Holds a promotion parsed by Gson, with optional package and container prices, ranges and free
 * goods.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "package" fills promotionPackage, and free goods are read from either "freeGoods"
 * or "freegoods".
 */
data class PromotionDto(
    val vendorPromotionId: String,
    val title: String,
    val type: String,
    @SerializedName("package")
    val promotionPackage: PriceItemDto?,
    val container: PriceItemDto?,
    val ranges: List<PromotionRangeDto?>?,
    @SerializedName(value = "freeGoods", alternate = ["freegoods"])
    val freeGoods: List<FreeGoodDto?>?,
)
