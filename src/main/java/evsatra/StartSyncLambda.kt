/*
 * Invalidates the session on the IO dispatcher, then posts ACTION_LOGOFF, using postValue because
 * this coroutine runs off the main thread.
 */
package evsatra

import com.priratra.ontap.profile.views.bottomsheet.EvsaTraBottomSheet
import kotlinx.coroutines.launch

class StartSyncLambda(
    private val sheet: EvsaTraBottomSheet,
) : () -> Unit {
    override fun invoke() {
        sheet.viewModel.scope.launch(sheet.viewModel.dispatcherIo) {
            sheet.viewModel.authManager.invalidateSession(true)
            sheet.viewModel.actions.postValue(EvsaTraBottomSheetViewModel.ACTION_LOGOFF)
        }
    }
}
