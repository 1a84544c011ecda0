package app.cart.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson accepts "freeGoods" or "freegoods" keys; price, limit and both lists may be null.
 */
data class ComboDto(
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
