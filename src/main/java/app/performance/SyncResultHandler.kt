/*
 * Handles a finished sync. The dalnoZo view is reset either way. Success hides it, shows a success
 * dialog and reloads the saved pillar. Failure shows a dialog that leads to TryAgainSyncHandler or
 * SyncCancelHandler.
 */
package app.performance

import com.priratra.ontap.profile.views.performance.PerformanceFragment
import dialogs.showSyncFailedDialog
import dialogs.showSyncSuccessDialog
import extensions.hide

class SyncResultHandler(private val fragment: PerformanceFragment) :
    (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        with(fragment.binding!!) {
            dalnoZo.resetState()
            if (result.isSuccess) {
                // Zeroing restarts the retry count that TryAgainSyncHandler pre-increments, so the
                // next retry reports 1.
                fragment.lastSyncTime = 0L
                fragment.sessionRepository.triggerDalnoZoSuccessful("PerformanceFragment")
                dalnoZo.hide()
                showSyncSuccessDialog(context = fragment.requireContext(), GotItClickHandler(fragment))
                fragment.loadPillarData(fragment.savedPillar)
            } else {
                fragment.sessionRepository.triggerDalnoZoFailed("PerformanceFragment")
                showSyncFailedDialog(
                    context = fragment.requireContext(),
                    onTryAgain = TryAgainSyncHandler(fragment),
                    onCancel = SyncCancelHandler(fragment)
                )
            }
        }
    }}
