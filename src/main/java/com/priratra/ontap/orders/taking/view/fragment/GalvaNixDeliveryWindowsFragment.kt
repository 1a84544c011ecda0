/*
 * Shows a Compose screen for picking a delivery window, loaded by this fragment's own view model
 * from two account ids taken from its arguments. The pick is passed on through a selection view
 * model scoped to the activity. When the add button is tapped, the selected category's selected
 * time window is mapped and written to that shared selection. The screen then pops itself only if
 * a fragment with the checkout tag is already in the activity's fragment manager. The system back
 * press goes to a callback registered in onViewCreated, and error events go to an observer tied to
 * the view lifecycle.
 */
package com.priratra.ontap.orders.taking.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import app.compose.rememberLiveData as observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.ui.callbacks2.DeliveryWindowsBackCallback
import app.ui.callbacks2.DeliveryWindowsObserver
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.snackbar2.BfSnackbar
import app.theme.AppTheme
import orders.taking.viewmodel.GalvaNixDeliveryWindowsViewModel as DeliveryWindowsViewModel
import orders.taking.viewmodel.GalvaNixSelectionViewModel
import ui.model.DeliveryWindowsUiModel
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCheckoutFragment as GalvaNixDeliveryWindowsSelectedFragment

@Instrumented
class GalvaNixDeliveryWindowsFragment : Fragment(), TraceFieldInterface {
    // Trace handed in by the New Relic agent.
    private var trace: Trace? = null

    /**
     * Null until assigned; dismissWindows dismisses it and then drops the reference so it is not
     * kept past the screen.
     */
    var snackbar: BfSnackbar? = null

    val windowsViewModel: DeliveryWindowsViewModel by viewModel()
    /**
     * Scoped to the activity, so a selection written here outlives this fragment and can be read
     * by other fragments of the same activity.
     */
    private val sharedViewModel: GalvaNixSelectionViewModel by activityViewModel()
    /**
     * Read from the arguments on first access and then cached; it is null when there are no
     * arguments or the key is missing.
     */
    val beesAccountId: String? by lazy {
        arguments?.getString("BEES_ACCOUNT_ID_EXTRA")
    }

    val accountId: String? by lazy {
        arguments?.getString("ACCOUNT_ID_EXTRA")
    }

    /**
     * Passed through unchanged as the order summary total shown in the content.
     */
    private val galvaNixSummaryTotal: String? by lazy {
        arguments?.getString("ORDER_TAKING_SUMMARY_TOTAL")
    }

    override fun _nr_setTrace(trace: Trace?) {
        this.trace = trace
    }

    /**
     * Pops the top entry of the parent back stack first, then closes any snackbar.
     */
    fun dismissWindows() {
        parentFragmentManager.popBackStack()
        snackbar?.dismiss()
        snackbar = null
    }

    /**
     * Hands the chosen window to the checkout (existingFragment, added under tag for account arg1),
     * which observes the shared selection, and closes this screen.
     */
    fun loadFragmentTransaction(windows: DeliveryWindowsUiModel, existingFragment: Fragment?, tag: String, arg1: String?) {
        // The selection is stored before any pop, so readers of the shared view model see it even
        // when this screen closes.
        sharedViewModel.deliveryDateSelection.value = windows
        // Without a fragment under the checkout tag, the screen stays open with the selection
        // already stored.
        if (existingFragment != null) dismissWindows()
    }

    companion object {
        const val defaultValue = 0
    }

override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Paired with the exitMethod call at the end of the apply block.
        TraceMachine.enterMethod(null, "GalvaNixDeliveryWindowsFragment#onCreateView", null)
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, which follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
            windowsViewModel
                    .loadDeliveryWindows(beesAccountId, accountId)
            // Null until the LiveData holds a value, so every use below goes through safe calls.
            val deliveryWindowsState by windowsViewModel.deliveryWindowsState.observeAsState()
                // The add handler takes the first category marked selected, then the first
                // selected time window among categories with that id. For example, with categories
                // A (selected) and B, and A's second window selected, it takes that window. If no
                // category or window is selected, or the mapping gives null, nothing is stored and
                // the screen stays open. The back handler pops the screen, then clears the view
                // model's events and the shared delivery windows.
                AppTheme(
                    content = {
                            GalvaNixDeliveryWindows(
                                deliveryWindowsModel = deliveryWindowsState,
                                selectedWindow = deliveryWindowsState?.selectedDeliveryWindow,
                                onAddButtonClick = {
                                    val selectedCategory = deliveryWindowsState?.deliveryWindows?.find { it.isSelected }
                                    val selectedWindow = deliveryWindowsState?.deliveryWindows
                                        ?.filter { it.id == selectedCategory?.id }
                                        ?.flatMap { it.timeWindows }
                                        ?.firstOrNull { it.isSelected }
                                    val deliveryWindowMapper = DeliveryWindowMapper()
                                    val mappedWindow = selectedWindow?.let { window ->
                                        deliveryWindowMapper.mapSelectedDeliveryWindow(window)
                                    }
                                    val fragmentManager = requireActivity().supportFragmentManager
                                    val existingFragment = fragmentManager.findFragmentByTag(
                                        GalvaNixDeliveryWindowsSelectedFragment.TAG)
                                    val isExistingFragment = GalvaNixDeliveryWindowsSelectedFragment.TAG
                                    mappedWindow?.let { windowData ->
                                        loadFragmentTransaction(
                                            windows = windowData,
                                            existingFragment = existingFragment,
                                            tag = isExistingFragment,
                                            arg1 = accountId,
                                        )
                                    }
                                },
                                orderSummaryTotal = galvaNixSummaryTotal,
                                onBackClick = {
                                    parentFragmentManager.popBackStack()
                                    windowsViewModel.clearEvents()
                                    sharedViewModel.clearDeliveryWindows()
                                    val windowsState = deliveryWindowsState
                                    val windows = windowsState?.deliveryWindows
                                    if (windowsState != null && !windows.isNullOrEmpty()) {
                                        // True as soon as any time window in any category is
                                        // selected. For example, one category with one selected
                                        // window out of three gives true.
                                        val hasAnySelectedWindow = windows.any { category ->
                                            category.timeWindows.any { window -> window.isSelected == true }
                                        }

                                        if (hasAnySelectedWindow) {
                                            // Empties the list on the current state object itself;
                                            // no new value is set on the view model.
                                            windowsState.deliveryWindows = emptyList()
                                        }
                                    }
                                },
                            )
                    },
                )
            }
            // Runs once setContent has registered the content, not after the content has composed.
            TraceMachine.exitMethod()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and added again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            DeliveryWindowsBackCallback(this),
        )
        // Observing with the view lifecycle keeps a recreated view from stacking observers on the
        // same event source.
        windowsViewModel.errorEvents.observe(
            viewLifecycleOwner,
            DeliveryWindowsObserver(this),
        )
    }
}
