/*
 * Confirms the free-goods selection by publishing the chosen items, recording the current groups
 * as the confirmed selection, and then leaving the screen.
 */
package com.priratra.ontap.orders.taking.view.fragment

import collections.toItemList

internal class FreeGoodsConfirmHandler(
    private val fragment: GalvaNixFreeGoodsFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            val viewModel = freeGoodsViewModel
            val selectionState = viewModel.selectionState
            // Keep only the items that have a quantity chosen, across all free-goods groups
            viewModel.selectedItems.value = selectionState.value?.freeGoods?.flatMap { freeGoods ->
                freeGoods.content.items.filter { item -> item.selectedQuantity > 0 }.toItemList()
            }
            // The confirmed snapshot becomes the current groups, and the confirm flag is
            // recomputed by the view model's change check.
            selectionState.value = selectionState.value?.copy(
                selectedFreeGoods = selectionState.value?.freeGoods,
                isConfirmButtonEnabled = viewModel.hasSelectionChanged(selectionState.value?.freeGoods)
            )
            parentFragmentManager.popBackStack()
        }
    }
}
