/*
 * Shows a short neutral snackbar when the cart signals that an item's maximum quantity has been
 * reached; a false argument does nothing. The snackbar has no action, is built with create instead
 * of createWithAction, and is stored in the fragment's snackbar field so a back press can dismiss
 * it.
 */
package app.ui.callbacks2

import app.snackbar2.BfSnackbar
import com.priratra.beesforce.R
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCartFragment
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView
import kotlin.jvm.internal.Lambda

class CartMaxQuantityReference(private val cartFragment: GalvaNixCartFragment) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(maxReached: Boolean) {
        with(cartFragment) {
            if (maxReached) {
                val snackbarView = requireView()
                val message = getString(R.string.order_taking_snackbar_max_quantity)
                val duration = BfSnackbar.Duration2.SHORT
                val type = BFSnackbarView.SnackbarIconType.NEUTRAL

                val contentParameter = BfSnackbar.ContentParameter(message)
                val settingsParameter =
                    BfSnackbar.SettingsParameter(duration, type, BFSnackbarView.SnackbarActionState.ACTION_OFF)
                // dismissOnClick is false here, while the other cart snackbars pass
                // FlagsParameter() with no arguments.
                val flagsParameter = BfSnackbar.FlagsParameter(dismissOnClick = false)
                snackbar = BfSnackbar.create(
                    view = snackbarView,
                    contentParameter = contentParameter,
                    settingsParameter = settingsParameter,
                    flagsParameter = flagsParameter
                )
                snackbar?.show()
            }
        }
    }
}
