/*
 * Wraps free-goods content in its own UI-layer type, adding nothing else.
 */
package ui.model

import app.cart.model.FreeGoodsModel

data class FreeGoodsUiModel(
    val content: FreeGoodsModel
)
