/*
 * Retries a failed sync: it bumps the retry counter, reports the counter to the cache, clears
 * initialLoad and restarts the dalnoZo sync.
 */
package app.taskhistory.callbacks

import com.priratra.ontap.tasks.taskhistory.TaskHistoryRevampFragment

class TaskHistorySyncTryAgainAction(private val fragment: TaskHistoryRevampFragment) :
    (() -> Unit) {
    override fun invoke() {
        fragment.apply {
            // After a success resets the counter to 0, the first retry reports 1 and the second
            // reports 2.
            lastUpdatedMillis += 1
            cache.triggerDalnoZoTryAgainButtonClicked("TaskHistoryRevampFragment", lastUpdatedMillis)
            // With initialLoad false, the next sync button click reports
            // previousManualConfirmation as false.
            initialLoad = false
            binding.dalnoZo.startSync()
        }
    }
}
