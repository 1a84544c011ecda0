/*
 * Shows a Compose picker for free goods, backed by an item selection view model shared with the
 * activity. onBackPressed resets the selection through updateAvailableQuantities before the screen
 * closes. That reset sums every selected quantity and adds the sum back to the available quantity.
 * It then zeroes the selections, disables confirm, writes the new state and pops the screen. The
 * content reads the view model's selection, while the reset writes its selectionState.
 */
package com.priratra.ontap.orders.taking.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import app.compose.rememberLiveData as observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.ui.callbacks2.FreeGoodsBackCallback
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.theme.AppTheme
import ui.model.FreeGoodsUiModel
import orders.taking.viewmodel.ItemSelectionViewModel

@Instrumented
class GalvaNixFreeGoodsFragment : Fragment(), TraceFieldInterface {
    // Trace handed in by the New Relic agent.
    private var trace: Trace? = null

    /**
     * Koin's sharedViewModel scopes this to the activity, so selections survive this fragment and
     * are visible to other fragments of the same activity.
     */
    val freeGoodsViewModel: ItemSelectionViewModel by sharedViewModel()

    /** Back from the screen's own back button: the selection is reset as with the system back. */
    fun onBackPressed() = updateAvailableQuantities(this)

    override fun _nr_setTrace(trace: Trace?) {
        this.trace = trace
    }

    companion object {
        /**
         * Uses setValue, so it must run on the main thread.
         */
        fun updateAvailableQuantities(fragment: GalvaNixFreeGoodsFragment) {
            val selectionLiveData = fragment.freeGoodsViewModel.selectionState

            // Calculate the total quantity before overwriting the state.
            val currentState = selectionLiveData.value
            // Sums across every group. For example, groups with selected quantities 2 and 3 give
            // 5. A null state or null freeGoods gives 0.
            val totalQuantityToRestore =
                if (currentState != null && currentState.freeGoods != null) {
                    currentState.freeGoods
                        .flatMap { it.content.items }
                        .sumOf { it.selectedQuantity }
                } else {
                    0
                }

            // If there was a state, preserve it and add the quantity back to `availableQuantity`.
            val stateToUpdate = selectionLiveData.value?.let { uiState ->
                val updatedFreeGoods = selectionLiveData.value?.freeGoods?.map { freeGoodModel ->
                    val updatedContent = freeGoodModel.content
                    // Keeps each item but sets its selected quantity back to 0.
                    val updatedItems = updatedContent.items.map { item ->
                        item.copy(
                            selectedQuantity = 0
                        )
                    }
                    // Each group gets the total of all groups added to its own available quantity.
                    // For example, a total of 5 with groups having 10 and 4 available gives 15 and
                    // 9.
                    val updated = updatedContent.copy(
                        availableQuantity = updatedContent.availableQuantity + totalQuantityToRestore,
                        items = updatedItems,
                    )

                    FreeGoodsUiModel(content = updated)
                }
                // Null freeGoods becomes an empty list, and confirm is disabled because nothing is
                // selected any more.
                uiState.copy(
                    freeGoods = updatedFreeGoods ?: emptyList(),
                    isConfirmButtonEnabled = false,
                )
            }
            // When there was no prior state, stateToUpdate is null and null is written.
            selectionLiveData.setValue(stateToUpdate)

            // Pops only after the reset state has been written.
            fragment.parentFragmentManager.popBackStack()

        }
    }
override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TraceMachine.enterMethod(null, "GalvaNixFreeGoodsFragment#onCreateView", null)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                    // Observes selection, a different property from the selectionState written by
                    // updateAvailableQuantities.
                    val uiState = this@GalvaNixFreeGoodsFragment.freeGoodsViewModel.selection.observeAsState()
                    val galvaNixFreeGoodsUiState by uiState
                    LaunchedEffect(Unit) {
                        galvaNixFreeGoodsUiState?.let { uiState ->
                            uiState.freeGoods
                        } ?: return@LaunchedEffect
                    }
                    AppTheme(
                        content = {
                                FreeGoodsContent(this@GalvaNixFreeGoodsFragment, uiState).Content()
                        },
                    )
            }
            TraceMachine.exitMethod()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed with the view and registered
        // again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FreeGoodsBackCallback(this),
        )
    }
}
