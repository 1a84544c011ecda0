/*
 * Each emission makes the orders list show a short generic error snackbar. It has an alert icon,
 * no action and no focus. The Unit value carries no data.
 */
package orderslist

import androidx.lifecycle.Observer
import app.snackbar2.BfSnackbar
import com.priratra.beesforce.R
import com.priratra.ontap.orders.views.OrdersListFragment
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView

/** A cancel that failed: the orders list shows a short generic error. */
class CancelOrderStateObserver(private val fragment: OrdersListFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        // requireView throws an IllegalStateException if the fragment has no view; when create
        // returns null, nothing is shown.
        BfSnackbar.create(
            view = fragment.requireView(),
            contentParameter = BfSnackbar.ContentParameter(fragment.getString(R.string.error_generic_message)),
            settingsParameter = BfSnackbar.SettingsParameter(
                BfSnackbar.Duration2.SHORT,
                BFSnackbarView.SnackbarIconType.ALERT,
                BFSnackbarView.SnackbarActionState.ACTION_OFF
            ),
            flagsParameter = BfSnackbar.FlagsParameter(focusableSnackbar = false)
        )?.show()
    }
}
