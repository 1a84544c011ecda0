/*
 * Shows the power-day info bottom sheet with its themed layout, then reports the view model's last
 * sync value to analytics.
 */
package app.callbacks

import com.priratra.ontap.profile.views.fragments.CoinsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.priratra.beesforce.R

class ShowBottomSheetAction(private val fragment: CoinsFragment) : () -> Unit {
    override fun invoke() {
        val host = fragment
        val bottomDialogInfo = BottomSheetDialog(host.requireContext(), R.style.BottomSheetDialogTheme)
        bottomDialogInfo.setContentView(R.layout.coins_power_day_bottom_sheet)
        bottomDialogInfo.show()
        val viewModel = host.coinsViewModel
        // The value current at the moment of the tap is reported, not a newly synced one.
        val lastSyncedMillis = viewModel.lastSyncDate.getValue()
        viewModel.analyticsEvents.trackPowerDayInfoShown(lastSyncedMillis)
    }
}
