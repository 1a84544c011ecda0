/*
 * Applies one item's quantity change within one free-goods group to the shared selection state. It
 * reads the group, caps any increase at the group's remaining available quantity, and rebuilds the
 * item list and then the full group list. It writes the result back with a recomputed confirm
 * flag.
 */
package com.priratra.ontap.orders.taking.view.fragment

import com.priratra.ontap.common.log.Logger
import app.cart.model.ItemListUpdate
import util.updateFreeGoodsList
import orders.taking.viewmodel.ItemSelectionViewModel as OrderTakingFreeGoodsSharedViewModel

internal class FreeGoodsQuantityHandler(
    private val viewModel: OrderTakingFreeGoodsSharedViewModel
) : (Int, Int, Int) -> Unit {
    override fun invoke(groupIndex: Int, itemIndex: Int, newQuantity: Int) {
        with(viewModel) {
            try {
                // A null state or group list leaves everything unchanged, while an out-of-range
                // group or item index throws and is only logged below.
                val content = selectionState.value
                    ?.freeGoods
                    ?.get(groupIndex)
                    ?.content
                if (content != null) {
                    val selectedItem = content.items[itemIndex]
                    val availableQuantity = content.availableQuantity
                    val previousQuantity = selectedItem.selectedQuantity
                    // The increase is capped by what is still available in the group
                    val requestedIncrease = newQuantity - previousQuantity
                    // For example, with 3 available, a previous quantity of 1 and a new quantity
                    // of 6, the increase of 5 is capped to 3, giving 4; decreases pass through
                    // unchanged.
                    val quantity =
                        (if (requestedIncrease > availableQuantity) availableQuantity else requestedIncrease) +
                            previousQuantity
                    // Takes the applied increase out of the pool: 3 - (4 - 1) = 0 remaining, while
                    // a decrease of 2 gives 2 back.
                    val unselectedItems = availableQuantity - (quantity - selectedItem.selectedQuantity)

                    val updatedFreeGoodsList = ItemListUpdate.update(
                        data = content.items,
                        position = itemIndex,
                        newValue = quantity
                    )

                    val updatedFullList = selectionState.value?.freeGoods?.let { freeGoods ->
                        updateFreeGoodsList(
                            oldList = freeGoods,
                            position = groupIndex,
                            updatedQuantity = unselectedItems,
                            newItemList = updatedFreeGoodsList
                        )
                    }

                    selectionState.value = selectionState.value?.copy(
                        freeGoods = updatedFullList ?: emptyList(),
                        isConfirmButtonEnabled = hasSelectionChanged(updatedFullList)
                    )
                }
            } catch (e: IndexOutOfBoundsException) {
                Logger.e(
                    "OrderTakingFreeGoodsSharedViewModel",
                    "${e.message} - The current list is ${selectionState.value
                        ?.freeGoods}",
                    e
                )
            }
        }
    }
}
