package com.priratra.ontap.orders.taking.view.fragment

import actions.GalvaNixPaymentMethodActions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.cart.OrderPaymentMethodScreen
import app.compose.rememberLiveData
import app.snackbar2.BfSnackbar
import app.theme.AppTheme
import app.ui.callbacks2.MultiScreenObserver
import app.ui.callbacks2.PaymentBackHandler
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import orders.taking.viewmodel.GalvaNixPaymentMethodViewModel
import orders.taking.viewmodel.GalvaNixSelectionViewModel

/**
 * The order-taking step where a payment method is picked; OrderNavigator opens it with the two
 * account ids. Confirming hands the pick to the checkout through the activity's selection view
 * model.
 */
class GalvaNixPaymentMethodFragment : Fragment() {
    val beesAccountId: Lazy<String?> = lazy { arguments?.getString("BEES_ACCOUNT_ID_EXTRA") }
    val accountId: Lazy<String?> = lazy { arguments?.getString("ACCOUNT_ID_EXTRA") }

    val cartViewModel: GalvaNixPaymentMethodViewModel by viewModel()

    /**
     * Scoped to the activity, so the checkout reads the confirmed method from the same instance.
     */
    val paymentViewModel: Lazy<GalvaNixSelectionViewModel> = activityViewModel()

    @JvmField var snackbar: BfSnackbar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val actions = GalvaNixPaymentMethodActions(
                onBack = PaymentBackPressHandler(this@GalvaNixPaymentMethodFragment),
                onPaymentMethodSelected = PaymentMethodSelectHandler(cartViewModel),
                onConfirm = PaymentConfirmHandler(this@GalvaNixPaymentMethodFragment),
            )
            setContent {
                val state by cartViewModel.paymentMethods.rememberLiveData()
                AppTheme {
                    OrderPaymentMethodScreen.PaymentMethodContent(state, actions)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, PaymentBackHandler(this))
        // Errors show as a snackbar whose action loads the methods again.
        cartViewModel.errors.observe(viewLifecycleOwner, MultiScreenObserver(INIT_MARKER, this))
        cartViewModel.getPaymentMethods(accountId.value, beesAccountId.value)
    }

    /**
     * Leaves this step; any snackbar still showing is dismissed and forgotten.
     */
    fun dismissSnackbarAndPop() {
        parentFragmentManager.popBackStack()
        snackbar?.dismiss()
        snackbar = null
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
