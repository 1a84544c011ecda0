package com.priratra.ontap.orders.taking.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import actions.GalvaNixPaymentMethodActions
import app.cart.OrderPaymentMethodScreen
import app.compose.rememberLiveData as observeAsState
import app.snackbar2.BfSnackbar
import app.theme.AppTheme
import app.ui.callbacks2.MultiScreenObserver
import app.ui.callbacks2.PaymentBackHandler
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import orders.taking.viewmodel.GalvaNixPaymentMethodViewModel
import orders.taking.viewmodel.GalvaNixSelectionViewModel

/**
 * Order taking's payment method step: lists the account's payment methods, and on confirm hands
 * the chosen one to the activity-scoped selection that checkout reads.
 */
class GalvaNixPaymentMethodFragment : Fragment() {

    val cartViewModel: GalvaNixPaymentMethodViewModel by viewModel()

    /** Activity-scoped, so checkout sees the confirmed method after this screen is popped. */
    val paymentViewModel: Lazy<GalvaNixSelectionViewModel> = sharedViewModel()

    val accountId: Lazy<String?> = lazy { arguments?.getString("ACCOUNT_ID_EXTRA") }
    val beesAccountId: Lazy<String?> = lazy { arguments?.getString("BEES_ACCOUNT_ID_EXTRA") }

    /** The error snackbar last shown, with its retry. */
    @JvmField
    var snackbar: BfSnackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val actions = GalvaNixPaymentMethodActions(
            onBack = PaymentBackPressHandler(this),
            onPaymentMethodSelected = PaymentMethodSelectHandler(cartViewModel),
            onConfirm = PaymentConfirmHandler(this),
        )
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by cartViewModel.paymentMethods.observeAsState()
                AppTheme(content = { OrderPaymentMethodScreen.PaymentMethodContent(uiState, actions) })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, PaymentBackHandler(this))
        cartViewModel.errors.observe(viewLifecycleOwner, MultiScreenObserver(0, this))
        cartViewModel.getPaymentMethods(accountId.value, beesAccountId.value)
    }

    /** Leaves the step: the error snackbar goes with it. */
    fun dismissSnackbarAndPop() {
        snackbar?.dismiss()
        parentFragmentManager.popBackStack()
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
