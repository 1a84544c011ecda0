/*
 * Handles a finished sync after resetting the sync view. On success it logs the event, hides the
 * view, shows a success dialog and switches the list to red-flag visits. On failure it logs the
 * event and shows a dialog offering try-again or cancel, both bound to the same sync view.
 */
package app.visit5

import app.visit3.VisitFilter
import com.priratra.ontap.visit.ToolbarFragment
import dialogs.showSyncFailedDialog
import dialogs.showSyncSuccessDialog
import extensions.hide as hideView

class SyncResultHandler(private val fragment: ToolbarFragment) : Function1<Result<Unit>, Unit> {
    override fun invoke(result: Result<Unit>) {
        fragment.binding!!.syncView.resetState()
        if (result.isSuccess) {
            // Resets the try-again count that SyncTryAgainAction increments.
            fragment.lastEventTime = 0L
            val syncView = fragment.binding!!.syncView
            fragment.counterService.triggerDalnoZoSuccessful("VisitFragment")
            syncView.hideView()
            showSyncSuccessDialog(syncView.context, GotItAction(fragment))
            // Assigned directly rather than posted, so the filter changes at once; this needs the
            // main thread.
            fragment.viewModel.visitFilter.value = VisitFilter.RED_FLAGS_VISITS_ONLY
        } else {
            val syncView = fragment.binding!!.syncView
            fragment.counterService.triggerDalnoZoFailed("VisitFragment")
            showSyncFailedDialog(
                syncView.context,
                SyncTryAgainAction(fragment, syncView),
                SyncCancelAction(fragment, syncView)
            )
        }
    }
}
