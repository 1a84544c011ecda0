/*
 * Shows a checkout screen as a Compose view inside a fragment, reading account identifiers from
 * its arguments and requesting checkout state as soon as the view is built. The checkout view
 * model is kept in this fragment's store, while the selection and summary view models come from
 * the activity's store, so other fragments of that activity can share them. Each composition
 * copies the state's summary subtotal into a field and hands its free goods to the summary view
 * model. After the view exists, back handling and observers are wired, and the summary selection
 * flows back into checkout's free goods.
 */
package com.priratra.ontap.orders.taking.view.fragment

import koinscope.KoinFragmentExt
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import errors.ErrorType
import lifecycle.FragmentCallbacks
import orders.navigation.OrderNavigator
import app.compose.rememberLiveDataWithKey
import app.theme.AppTheme
import app.ui.callbacks2.CheckoutBackCallback
import app.ui.callbacks2.CheckoutStateObserver
import app.ui.callbacks2.PaymentMethodsOrKpiListStateObserver
import app.ui.callbacks2.FragmentObserver
import app.ui.callbacks2.MultiFragmentObserver
import ui.model.FreeGoodsUiModel
import app.galvanix.state.GalvaNixCheckoutUiState
import app.snackbar2.BfSnackbar
import orders.taking.viewmodel.ItemSelectionViewModel
import orders.taking.viewmodel.GalvaNixCheckoutViewModel
import orders.taking.viewmodel.GalvaNixSelectionViewModel
import errorsnackbar.ErrorSnackbarFactory.create as createErrorSnackbar

@Instrumented
class GalvaNixCheckoutFragment : Fragment(), TraceFieldInterface {
    /**
     * Each id is read from the arguments once, then cached by the lazy delegate; it is null when
     * there are no arguments or the key is absent.
     */
    val accountName: String? by lazy { arguments?.getString("ACCOUNT_NAME_EXTRA") }
    val beesAccountId: String? by lazy { arguments?.getString("BEES_ACCOUNT_ID_EXTRA") }
    val accountId: String? by lazy { arguments?.getString("ACCOUNT_ID_EXTRA") }

    /**
     * Held in this fragment's store, so it survives configuration changes but is cleared once the
     * fragment is destroyed.
     */
    val checkoutViewModel: GalvaNixCheckoutViewModel by run {
        val scope = KoinFragmentExt.getScope(this)
        createViewModelLazy(
            GalvaNixCheckoutViewModel::class,
            { viewModelStore },
            { KoinViewModelFactory(GalvaNixCheckoutViewModel::class, scope, null, null) }
        )
    }
    /**
     * Held in the activity's store, so any fragment of the activity asking for this class gets the
     * same instance, and its values outlive this fragment.
     */
    val cartViewModel: GalvaNixSelectionViewModel by run {
        val scope = KoinFragmentExt.getScope(this)
        createViewModelLazy(
            GalvaNixSelectionViewModel::class,
            { requireActivity().viewModelStore },
            { KoinViewModelFactory(GalvaNixSelectionViewModel::class, scope, null, null) }
        )
    }
    val summaryViewModel: ItemSelectionViewModel by run {
        val scope = KoinFragmentExt.getScope(this)
        createViewModelLazy(
            ItemSelectionViewModel::class,
            { requireActivity().viewModelStore },
            { KoinViewModelFactory(ItemSelectionViewModel::class, scope, null, null) }
        )
    }
    /**
     * Resolved from the Koin scope on first access; synchronized laziness means concurrent first
     * reads still resolve it only once.
     */
    internal val configService: OrderNavigator by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { KoinFragmentExt.getScope(this).get(OrderNavigator::class, null, null) }
    internal val sessionService: FragmentCallbacks by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { KoinFragmentExt.getScope(this).get(FragmentCallbacks::class, null, null) }
    /**
     * Starts at 0 and holds the last subtotal seen; a state without a summary leaves it unchanged.
     */
    private var subtotal: Float = 0f
    /**
     * Holds only the persistent error snackbar; transient ones are never stored here.
     */
    private var snackbar: BfSnackbar? = null

    companion object {
        /** The tag the checkout is added under (OrderNavigator.navigateFromCart). */
        val TAG: String = GalvaNixCheckoutFragment::class.java.name
        const val defaultIndex = 0
    }

    // Required by TraceFieldInterface; the trace is not kept.
    override fun _nr_setTrace(trace: Trace?) {}

    fun closeCheckout() {
        // The selection view model is activity-scoped, so the payment choice is cleared here
        // rather than left for a later checkout to pick up.
        cartViewModel.paymentMethodSelection.setValue(null)

        // popBackStack only queues the pop, so the dismissal below runs while this fragment is
        // still attached.
        parentFragmentManager.popBackStack()

        snackbar?.dismiss()
        snackbar = null
    }

    fun showPersistentSnackbar(
        errorType: ErrorType,
        showActionButton: Boolean
    ) {
        // The factory may return null, in which case nothing is shown and the field ends up null;
        // the action lambda retries by requesting checkout state again with the same ids.
        snackbar = createErrorSnackbar(
            context = requireContext(),
            view = requireView(),
            errorType = errorType,
            showActionButton = showActionButton
        ) { checkoutViewModel.getCheckoutState(beesAccountId = beesAccountId, accountId = accountId) }
            .also { it?.show() }
    }

    /**
     * A null message is shown as empty text, briefly, with no icon or action.
     */
    fun showTransientSnackbar(message: String?) {
        BfSnackbar.createWithDefaultFlags(
            view = requireView(),
            contentParameter = BfSnackbar.ContentParameter(message = message.orEmpty()),
            settingsParameter = BfSnackbar.SettingsParameter(
                duration = BfSnackbar.Duration2.SHORT,
                type = BFSnackbarView.SnackbarIconType.NO_ICON,
                action = BFSnackbarView.SnackbarActionState.ACTION_OFF
            )
        )?.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = TraceMachine.enterMethod(null, "GalvaNixCheckoutFragment#onCreateView", null).let {
        // The request starts before the composition is set up, so the data can arrive while the
        // view is being built.
        checkoutViewModel.getCheckoutState(beesAccountId = beesAccountId, accountId = accountId)

        ComposeView(requireContext()).apply {
            // Disposal follows the view's lifecycle, so the composition is released when the view
            // is destroyed even if the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // A default state is both the initial value and the fallback for null, so the
                // content below never receives a null state.
                val uiState = checkoutViewModel.checkoutStateLiveData
                    .rememberLiveDataWithKey(GalvaNixCheckoutUiState()).value
                    ?: GalvaNixCheckoutUiState()

                uiState.summary?.let { subtotal = it.subtotal }

                // Runs on every recomposition; when the state has no free goods, an empty list is
                // passed.
                summaryViewModel.updateSelection(
                    uiState.freeGoods?.map { FreeGoodsUiModel(it) }.orEmpty()
                )

                AppTheme {
                    CheckoutContent(
                        accountId = accountId,
                        beesAccountId = beesAccountId,
                        viewActionHandler = checkoutViewModel,
                        uiState = uiState,
                        fragment = this@GalvaNixCheckoutFragment
                    )
                }
            }
        }
    }.also { TraceMachine.exitMethod() }!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val callback = CheckoutBackCallback(this)
        // Tied to the view lifecycle, so the callback is removed with the view and is not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // These observers use the view lifecycle owner, so they stop when the view is destroyed
        // and are registered afresh with each new view.
        cartViewModel.paymentMethodSelections.observe(
            viewLifecycleOwner,
            PaymentMethodsOrKpiListStateObserver(this, 0)
        )

        cartViewModel.deliveryDateSelections.observe(
            viewLifecycleOwner,
            FragmentObserver(this, 0)
        )

        checkoutViewModel.uiStateLive.observe(viewLifecycleOwner, CheckoutStateObserver(this))

        checkoutViewModel.errorEventLive.observe(viewLifecycleOwner, MultiFragmentObserver(this, 0))

        // The free goods confirmed on their screen (their chosen items) are the ones the order is placed with.
        summaryViewModel.selectionState.observe(viewLifecycleOwner) { state ->
            checkoutViewModel.freeGoodsLive.value = state?.selectedFreeGoods?.map { it.content.copy(items = it.content.items.filter { item -> item.selectedQuantity > 0 }) }
        }
    }
}
