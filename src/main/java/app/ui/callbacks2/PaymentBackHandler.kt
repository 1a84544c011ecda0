/*
 * Back-press handler for the payment method screen, enabled from construction, that calls
 * dismissSnackbarAndPop and then dismisses the fragment's snackbar if one is set.
 */
package app.ui.callbacks2

import androidx.activity.OnBackPressedCallback
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixPaymentMethodFragment

class PaymentBackHandler(val paymentFragment: GalvaNixPaymentMethodFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val fragment = paymentFragment
        fragment.dismissSnackbarAndPop()
        fragment.snackbar?.dismiss()
    }
}
