/*
 * Runs the cart's checkout action. It either navigates away from the cart through the fragment's
 * service or, when the minimum order isn't met, shows a short alert snackbar instead. The snackbar
 * is kept in the fragment's snackbar field, which CartBackCallback dismisses and clears on a back
 * press.
 */
package app.ui.callbacks2

import app.snackbar2.BfSnackbar
import com.priratra.beesforce.R
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCartFragment
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView
import kotlin.jvm.internal.Lambda

class CartCheckoutReference(private val cartFragment: GalvaNixCartFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        with(cartFragment) {
            // Without minimum order data, checkout is allowed
            if (cartViewModel.minimumOrder.value == null || cartViewModel.minimumOrder.value?.percent == 100F)
                // Percent must equal exactly 100F; for example, 99.5F or 120F goes to the else
                // branch and blocks checkout.
                service.navigateFromCart(
                    fragment = this,
                    beesAccountId,
                    accountId,
                    accountName
                )
            else {
                val snackbarView = requireView()
                val message = getString(R.string.order_taking_cart_minimum_order_sback_message)
                val duration = BfSnackbar.Duration2.SHORT
                val type = BFSnackbarView.SnackbarIconType.ALERT

                val contentParameter = BfSnackbar.ContentParameter(message)
                val settingsParameter =
                    BfSnackbar.SettingsParameter(duration, type, BFSnackbarView.SnackbarActionState.ACTION_OFF)
                val flagsParameter = BfSnackbar.FlagsParameter()
                // The action state is off, so an empty click handler is passed; the result is
                // stored so other callbacks can dismiss it.
                snackbar = BfSnackbar.createWithAction(
                    view = snackbarView,
                    contentParameter = contentParameter,
                    settingsParameter = settingsParameter,
                    flagsParameter = flagsParameter
                ) {}
                snackbar?.show()
            }
        }
    }
}
