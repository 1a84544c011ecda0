/*
 * Groups free goods options with an availableQuantity count and a hashcode string.
 */
package app.cart.model

data class CSFreeGoodsModel(
    val hashcode: String,
    val availableQuantity: Int,
    val items: List<CSFreeGoodsItemsModel>
)

typealias FreeGoodsModel = CSFreeGoodsModel
