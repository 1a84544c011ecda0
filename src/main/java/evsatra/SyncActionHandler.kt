/*
 * Maps an action string from the view model to the sheet's matching handler, passing the given
 * activity.
 */
package evsatra

import androidx.fragment.app.FragmentActivity
import com.priratra.ontap.profile.views.bottomsheet.EvsaTraBottomSheet

class SyncActionHandler(
    private val sheet: EvsaTraBottomSheet,
    private val activity: FragmentActivity,
) : (String) -> Unit {
    override fun invoke(action: String) {
        when (action) {
            EvsaTraBottomSheetViewModel.ACTION_SYNC -> sheet.syncHandler.handleResult(activity, null, null)
            EvsaTraBottomSheetViewModel.ACTION_LOGOFF -> sheet.logoutHandler.onFragmentPaused(activity)
            else -> {
                // ignore
            }
        }
        // Runs for every action, unknown strings included, so the sheet's sync state is reset
        // either way.
        sheet.resetSyncState()
    }
}
