/*
 * Immutable record of one free goods option, with selectedQuantity defaulting to 0.
 */
package app.cart.model

data class CSFreeGoodsItemsModel(
    val platformId: String,
    val name: String,
    val description: String,
    val sku: String,
    val selectedQuantity: Int = 0,
)

typealias FreeGoodsItem = CSFreeGoodsItemsModel
