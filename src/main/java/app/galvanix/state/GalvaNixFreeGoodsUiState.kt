/*
 * Holds the free goods on offer, the ones selected, and whether confirming is allowed.
 */
package app.galvanix.state

import ui.model.FreeGoodsUiModel

data class GalvaNixFreeGoodsUiState(
    val freeGoods: List<FreeGoodsUiModel> = emptyList(),
    val selectedFreeGoods: List<FreeGoodsUiModel>? = null,
    val isConfirmButtonEnabled: Boolean = false
)
