package com.priratra.ontap.orders.taking.view.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import screen.freeGoodsList
import app.galvanix.state.GalvaNixFreeGoodsUiState

internal class FreeGoodsContent(
    private val fragment: GalvaNixFreeGoodsFragment,
    private val viewState: State<GalvaNixFreeGoodsUiState?>
) {
    @Composable
    fun Content() {
        with(fragment) {
            // Missing state shows an empty list with confirm disabled. The handlers are rebuilt
            // each time this runs.
            freeGoodsList(
                freeGoodsList = viewState.value?.freeGoods
                    .orEmpty(),
                isConfirmButtonEnabled = viewState.value?.isConfirmButtonEnabled ?: false,
                onBackPressedOnline = FreeGoodsBackPressHandler(fragment = fragment),
                onConfirmOnline = FreeGoodsConfirmHandler(fragment = fragment),
                onQuantityChangedOnline = FreeGoodsQuantityHandler(
                    viewModel = freeGoodsViewModel
                )
            )
        }
    }
}
