/*
 * Pushes the confirmed free-goods groups from the current UI state into the fragment's view model;
 * if the state or its confirmed selection is null, nothing is updated.
 */
package com.priratra.ontap.orders.taking.view.fragment

import androidx.compose.runtime.State
import app.galvanix.state.GalvaNixFreeGoodsUiState

internal class FreeGoodsUpdateCollector(
    private val viewState: State<GalvaNixFreeGoodsUiState?>,
    private val fragment: GalvaNixFreeGoodsFragment
) {
    fun collect() {
        val currentState = viewState.value
        val updatedFreeGoods = currentState?.selectedFreeGoods

        updatedFreeGoods?.let {
            with(fragment.freeGoodsViewModel) {
                updateSelection(updatedFreeGoods)
            }
        }
    }
}
