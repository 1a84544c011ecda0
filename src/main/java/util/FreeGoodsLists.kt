package util

import app.cart.model.FreeGoodsItem
import ui.model.FreeGoodsUiModel

/**
 * The free-goods groups with the one at position holding newItemList and updatedQuantity still
 * to choose; the other groups stay as they are.
 */
fun updateFreeGoodsList(
    oldList: List<FreeGoodsUiModel>,
    position: Int,
    updatedQuantity: Int,
    newItemList: List<FreeGoodsItem>
): List<FreeGoodsUiModel> = oldList.mapIndexed { index, group ->
    if (index == position) {
        FreeGoodsUiModel(group.content.copy(availableQuantity = updatedQuantity, items = newItemList))
    } else group
}
