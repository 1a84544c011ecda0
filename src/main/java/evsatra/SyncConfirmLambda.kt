/*
 * Sets ACTION_SYNC directly through value, so it must be invoked on the main thread.
 */
package evsatra

import com.priratra.ontap.profile.views.bottomsheet.EvsaTraBottomSheet

class SyncConfirmLambda(
    private val sheet: EvsaTraBottomSheet,
) : () -> Unit {
    override fun invoke() {
        sheet.viewModel.actions.value = EvsaTraBottomSheetViewModel.ACTION_SYNC
    }
}
