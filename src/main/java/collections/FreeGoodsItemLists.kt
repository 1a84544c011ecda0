package collections

import app.cart.model.FreeGoodsItem
import ui.model.FreeGoodsItemUiModel

/** The free-goods items as the selection keeps them. */
fun List<FreeGoodsItem>.toItemList(): List<FreeGoodsItemUiModel> = map { FreeGoodsItemUiModel(it) }
