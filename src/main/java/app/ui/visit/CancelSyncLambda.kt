/*
 * Cancel-button action for a failed sync: it reports the click to the sync service, marks the
 * fragment pending and asks the view model to recheck its dialog.
 */
package app.ui.visit

import com.priratra.ontap.visit.justification.SelneDorFragment

internal class CancelSyncLambda(
    private val fragment: SelneDorFragment,
    private val forceReload: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            syncService.triggerDalnoZoCancelButtonClicked("SelneDorFragment")
            isPending = true
            visitViewModel.checkDialogShow(forceReload, false)
        }
    }
}
