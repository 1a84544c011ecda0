/*
 * Describes a simulated cart with its items, combos, free goods, summary, messages, optional
 * rewards and optional minimum order.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

data class CartSimulationDto(
    val id: String,
    val items: List<ItemsDto>,
    val combos: List<ComboDto>,
    @SerializedName(value = "freeGoods", alternate = ["freegoods"])
    val freeGoods: List<CSFreeGoodsDto>,
    val rewards: Int?,
    val summary: CsSummaryDto,
    val messages: List<MessagesDto>,
    val minimumOrder: MinimumOrderDto?
)
