/*
 * Groups a free-goods offer's hash code, available quantity and item list, all non-null.
 */
package app.cart.dto

data class CSFreeGoodsDto(
    val hashCode: String,
    val availableQuantity: Int,
    val items: List<FreeGoodsItemDto>
)
