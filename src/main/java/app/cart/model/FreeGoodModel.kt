/*
 * Free-good record combining a required item list with three optional quantity counts.
 */
package app.cart.model

data class FreeGoodModel(
    val items: List<FreeGoodItemModel>,
    val minimumItemQuantity: Int?,
    val proportionalQuantity: Int?,
    val freeGoodQuantity: Int?
)
