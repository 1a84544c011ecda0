/*
 * Describes a free-good rule: eligible items plus optional minimum, proportional and free
 * quantities.
 */
package app.cart.dto

data class FreeGoodDto(
    val items: List<FreeGoodItemDto>,
    val minimumItemQuantity: Int?,
    val proportionalQuantity: Int?,
    val freeGoodQuantity: Int?
)
