/*
 * Immutable cart simulation result; rewards and minimumOrder are nullable, so readers must handle
 * their absence.
 */
package app.cart.model

data class CartSimulationModel(
    val id: String,
    val items: List<ItemsModel>,
    val combos: List<CsComboModel>,
    val freeGoods: List<FreeGoodsModel>,
    val rewards: Int?,
    val summary: CSSummaryModel,
    val messages: List<MessagesModel>,
    val minimumOrder: MinimumOrderModel?
)
