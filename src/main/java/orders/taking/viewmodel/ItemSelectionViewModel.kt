/*
 * Holds the free-goods selection state for a screen and tells whether a new selection differs from
 * the confirmed one.
 */
package orders.taking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ui.model.FreeGoodsItemUiModel
import ui.model.FreeGoodsUiModel
import app.galvanix.state.GalvaNixFreeGoodsUiState

class ItemSelectionViewModel : ViewModel() {

    val selectionState = MutableLiveData(GalvaNixFreeGoodsUiState())
    /**
     * This is the same object as selectionState.
     */
    val selection = selectionState

    private val itemGroups = MutableLiveData<List<FreeGoodsItemUiModel>>(emptyList())
    /** The confirmed free goods, as the confirm button sets them. */
    val selectedItems get() = itemGroups


    fun updateSelection(freeGoods: List<FreeGoodsUiModel>) {
        // If the state is null, the copy is skipped and the value stays null. It is set through
        // value, so this must be called on the main thread.
        selectionState.value = selectionState.value?.copy(
            freeGoods = freeGoods,
        )
    }

    fun hasSelectionChanged(freeGoods: List<FreeGoodsUiModel>?): Boolean {
        // Keeps only items with a positive selectedQuantity and compares them by equals. For
        // example, with nothing confirmed, an all-zero selection gives an empty list and returns
        // false, while a null argument returns true.
        return freeGoods
                ?.flatMap { freeGoodsItem -> freeGoodsItem.content.items.filter { it.selectedQuantity > 0 }.toList() } != itemGroups.value
    }


}
