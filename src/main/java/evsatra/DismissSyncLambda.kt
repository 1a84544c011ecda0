/*
 * Negative action of the sync dialog; it only resets the sheet's sync state.
 */
package evsatra

import com.priratra.ontap.profile.views.bottomsheet.EvsaTraBottomSheet

class DismissSyncLambda(
    private val sheet: EvsaTraBottomSheet,
) : () -> Unit {
    override fun invoke() {
        sheet.resetSyncState()
    }
}
