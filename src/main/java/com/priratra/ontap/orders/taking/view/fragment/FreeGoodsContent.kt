/*
 * Renders the free-goods list composable from the fragment's UI state and wires its back, confirm
 * and quantity callbacks to the matching handler classes.
 */
package com.priratra.ontap.orders.taking.view.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.cart.FreeGoodsList as freeGoodsList
import app.galvanix.state.GalvaNixFreeGoodsUiState

internal class FreeGoodsContent(
    private val fragment: GalvaNixFreeGoodsFragment,
    private val viewState: State<GalvaNixFreeGoodsUiState?>
) {
    @Composable
    fun Content() {
        with(fragment) {
            // With no state the list is empty and the back control is hidden, because showBack
            // follows the confirm-enabled flag.
            freeGoodsList(
                freeGoods = viewState.value?.freeGoods
                    .orEmpty(),
                showBack = viewState.value?.isConfirmButtonEnabled ?: false,
                onBackAction = FreeGoodsBackPressHandler(fragment = fragment),
                onConfirmAction = FreeGoodsConfirmHandler(fragment = fragment),
                onItemQuantityChanged = FreeGoodsQuantityHandler(
                    viewModel = freeGoodsViewModel
                )
            )
        }
    }
}
