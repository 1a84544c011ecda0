/*
 * Reacts to a finished sync. On success it reports the result, hides the prompt, shows the success
 * dialog and rebinds the credit model. On failure it reports the failure and offers retry or
 * cancel in a dialog.
 */
package financial

import com.priratra.ontap.galribex.financial.view.GalriBexFinancialFragment
import dialogs.showSyncFailedDialog
import dialogs.showSyncSuccessDialog
import extensions.hide as hideSyncPrompt

internal class SyncResultHandler(private val fragment: GalriBexFinancialFragment) : Function1<Result<Unit>, Unit> {
    override fun invoke(result: Result<Unit>) {
        // Resets the sync view before either outcome is handled.
        fragment.binding!!.dalnoZo.resetState()
        when {
            result.isSuccess -> {
                fragment.apply {
                    // Restarts the attempt count, so the next retry reports attempt 1.
                    timestamp = 0
                    service.triggerDalnoZoSuccessful("GalriBexFinancialFragment")
                    binding!!.dalnoZo.hideSyncPrompt()
                    showSyncSuccessDialog(requireContext(), GotItAction(this))
                    bindCreditModel()
                }
            }
            else -> {
                fragment.apply {
                    service.triggerDalnoZoFailed("GalriBexFinancialFragment")
                    showSyncFailedDialog(
                        requireContext(),
                        RetrySyncAction(this),
                        CancelSyncAction(this)
                    )
                }
            }
        }
    }
}
