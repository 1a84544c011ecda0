/*
 * Handles the outcome of a sync. The dalnoZo view is reset either way. On success, the handler
 * hides the view, reloads the data and shows a success dialog. On failure, it shows a dialog that
 * offers retry or cancel. Each outcome is reported to the cache.
 */
package app.taskhistory.callbacks

import com.priratra.ontap.tasks.taskhistory.TaskHistoryRevampFragment
import dialogs.showSyncFailedDialog
import dialogs.showSyncSuccessDialog
import extensions.hide

class TaskHistorySyncResultHandler(private val fragment: TaskHistoryRevampFragment) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        // The reset runs before the branch, so both outcomes start from the same view state.
        fragment.binding.dalnoZo.resetState()
        if (result.isSuccess) {
            fragment.apply {
                // Setting this to zero restarts the counter that TaskHistorySyncTryAgainAction
                // increments on each retry.
                lastUpdatedMillis = 0L
                cache.triggerDalnoZoSuccessful("TaskHistoryRevampFragment")
                binding.dalnoZo.hide()
                showSyncSuccessDialog(requireContext(), TaskHistoryGotItAction(fragment))
                loadAllTaskHistory()
                // reload = true asks for the current tab to be refreshed, whereas tab selection
                // passes false.
                sendCurrentTabBroadcast(viewModel.taskHistoryType.ordinal, reload = true)
            }
        } else {
            fragment.apply {
                cache.triggerDalnoZoFailed("TaskHistoryRevampFragment")
                showSyncFailedDialog(
                    requireContext(),
                    onTryAgain = TaskHistorySyncTryAgainAction(fragment),
                    onCancel = TaskHistorySyncCancelAction(fragment))
            }
        }
    }
}
