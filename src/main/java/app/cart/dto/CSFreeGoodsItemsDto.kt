/*
 * Carries a free-goods item's identifiers and text; FreeGoodsItemDto is only an alias.
 */
package app.cart.dto

data class CSFreeGoodsItemsDto(
    val platformId: String,
    val sku: String,
    val name: String,
    val description: String
)

typealias FreeGoodsItemDto = CSFreeGoodsItemsDto
