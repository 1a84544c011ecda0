/*
 * Wraps a single free-goods item in its own UI-layer type.
 */
package ui.model

import app.cart.model.FreeGoodsItem

data class FreeGoodsItemUiModel(
    val item: FreeGoodsItem
)
