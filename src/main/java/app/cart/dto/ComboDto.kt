/*
 * Describes combos in two shapes. The compact one has a single price and quantity. The fuller one
 * adds vendor id, dates, limit, items and free goods, and those nested parts may be null.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

data class ComboDto(
    val platformId: String,
    val type: String,
    val title: String,
    val description: String,
    val quantity: Int,
    val price: CsPrice
) {
    override fun toString(): String {
        return "CSCombosDto(platformId=$platformId, type=$type, title=$title, " +
                "description=$description, quantity=$quantity, price=$price)"
    }
}

/**
 * When Gson reads JSON, free goods are accepted under either the freeGoods or freegoods key. When
 * writing, only freeGoods is used.
 */
data class ComboDto2(
    val id: String,
    val platformId: String,
    val vendorComboId: String,
    val title: String,
    val description: String,
    val type: String,
    val startDate: String,
    val endDate: String,
    val price: ComboPrice?,
    val limit: ComboLimitDto?,
    val items: List<ComboItemDto>?,
    @SerializedName(value = "freeGoods", alternate = ["freegoods"])
    val freeGoods: List<ComboFreeGoodDto>?
)
