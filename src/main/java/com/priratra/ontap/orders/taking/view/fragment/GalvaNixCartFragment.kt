/*
 * Shows the order cart with Jetpack Compose for the account passed in the fragment arguments.
 * onCreateView starts the cart load when both account ids are present, then builds a ComposeView
 * that reads cart items, subtotal and minimum order from the cart view model into
 * GalvaNixCartContent. onViewCreated runs after the view exists and adds a back-press callback and
 * observers for status messages and error events, all tied to the view lifecycle. The load starts
 * before the composition is built, so the content may first show values from before the load
 * finishes.
 */
package com.priratra.ontap.orders.taking.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.ui.callbacks2.CartBackCallback
import app.ui.callbacks2.CartErrorOrVisitListObserver as CartErrorObserver
import app.ui.callbacks2.FragmentMessageObserver
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import kotlinx.coroutines.launch
import app.compose.rememberLiveData
import orders.navigation.OrderNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.snackbar2.BfSnackbar as AppSnackbar
import app.theme.AppTheme
import orders.taking.viewmodel.GalvaNixCartViewModel
import orders.taking.viewmodel.GalvaNixSearchViewModel

@Instrumented
class GalvaNixCartFragment :
    Fragment(),
    TraceFieldInterface {
    @JvmField var snackbar: AppSnackbar? = null

    private val orderViewModel: GalvaNixCartViewModel by viewModel()

    /**
     * Obtained with sharedViewModel, so fragments of the same activity get the same search view
     * model instance.
     */
    val searchViewModel: GalvaNixSearchViewModel by sharedViewModel()

    val service by inject<OrderNavigator>()

    /**
     * Read from the arguments once, on first access, then cached; null when there are no arguments
     * or the key is absent.
     */
    val accountName by lazy {
        arguments?.getString("ACCOUNT_NAME_EXTRA")
    }
    val beesAccountId by lazy {
        arguments?.getString("BEES_ACCOUNT_ID_EXTRA")
    }
    val accountId by lazy {
        arguments?.getString("ACCOUNT_ID_EXTRA")
    }

    /**
     * Returns the same instance as orderViewModel.
     */
    val cartViewModel: GalvaNixCartViewModel get() = orderViewModel

    override fun _nr_setTrace(trace: Trace?) {
        // Traces are not kept; onCreateView starts without a parent trace
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Starts a trace with no parent trace; exitMethod below must run on the path that returns.
        TraceMachine.enterMethod(null, "GalvaNixCartFragment#onCreateView", null)

        // Load the cart only when both account ids are known
        val viewModel = cartViewModel
        val beesId = beesAccountId
        val id = accountId
        // If either id is null, no load is started, but the view and observers are still set up.
        if (beesId != null && id != null) {
            // The load runs in viewModelScope on the view model's own dispatcher, so it keeps
            // going across view recreation and stops only when the view model is cleared.
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.loadItems(beesId, id)
            }
        }
        val composeView =
            ComposeView(requireContext()).apply {
                // Dispose the composition when the view lifecycle is destroyed
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                        viewLifecycleOwner,
                    ),
                )

                setContent {
                    // The three values are read through delegated properties and passed unchanged
                    // to GalvaNixCartContent.
                    val cartItems by orderViewModel.cartItemsState.rememberLiveData()
                    val subtotal by orderViewModel.subtotal.rememberLiveData()
                    val minOrder by orderViewModel.minimumOrder.rememberLiveData()

                    AppTheme {
                        GalvaNixCartContent(
                            fragment = this@GalvaNixCartFragment,
                            subtotal = subtotal,
                            minOrder = minOrder,
                            cartItems = cartItems,
                        )
                    }
                }
            }
        TraceMachine.exitMethod()
        // Return the ComposeView instance
        return composeView
    }

    companion object {
        const val ROOT_TAG_UNUSED = 0
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // back press
        val callback = CartBackCallback(this)
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a recreated view does not stack extra callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // Observers use viewLifecycleOwner so they detach with the view and are not added twice
        // when the fragment's view is recreated.
        cartViewModel
            .statusMessage
            .observe(viewLifecycleOwner, FragmentMessageObserver(this, 0))

        cartViewModel
            .errorEvents
            .observe(viewLifecycleOwner, CartErrorObserver(this, 0))
    }
}
