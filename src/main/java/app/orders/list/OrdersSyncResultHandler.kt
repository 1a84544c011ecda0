/*
 * Handles the outcome of a sync as a callback that takes a Result. It first stops the refresh
 * spinner. On success it reports to the session service, updates the last-sync time through the
 * view model and reloads the orders. On failure it reports that and shows an alert snackbar on the
 * refresh layout.
 */
package app.orders.list

import app.snackbar2.BfSnackbar
import com.priratra.beesforce.R
import com.priratra.ontap.orders.views.OrdersListFragment
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView

class OrdersSyncResultHandler(private val fragment: OrdersListFragment) : (Result<Unit>) -> Unit {
    override fun invoke(syncResult: Result<Unit>) {
        // The binding is force-unwrapped, so calling this after the fragment's view is gone
        // throws.
        val binding = fragment.binding!!
        // The spinner is stopped before the branch, so it ends on both outcomes.
        binding.refreshLayout.setRefreshing(false)

        if (syncResult.isSuccess) {
            fragment.sessionServiceLazy.value.triggerDalnoZoSuccessful("OrdersListFragment")
            fragment.ordersListViewModel.updateLastDalnoZoDateTime()
            fragment.ordersListViewModel.loadOrders()
        } else {
            fragment.sessionServiceLazy.value.triggerDalnoZoFailed("OrdersListFragment")
            BfSnackbar.create(
                    view = binding.refreshLayout,
                    contentParameter = BfSnackbar.ContentParameter(
                            message = fragment.getString(R.string.contextual_sync_refresh_error_message)
                    ),
                    settingsParameter = BfSnackbar.SettingsParameter(
                            duration = BfSnackbar.Duration2.MEDIUM,
                            type = BFSnackbarView.SnackbarIconType.ALERT,
                            action = BFSnackbarView.SnackbarActionState.ACTION_OFF
                    ),
                    flagsParameter = BfSnackbar.FlagsParameter(true, marginBottomSize = BfSnackbar.MarginSize.NONE)
            )?.show()
        }
    }
}
