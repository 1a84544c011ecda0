/*
 * Handles a cancel on the failed-sync dialog by reporting it to the cache and turning the dalnoZo
 * sync button into a no-op.
 */
package app.taskhistory.callbacks

import com.priratra.ontap.tasks.taskhistory.TaskHistoryRevampFragment

class TaskHistorySyncCancelAction(private val fragment: TaskHistoryRevampFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.apply {
            cache.triggerDalnoZoCancelButtonClicked("TaskHistoryRevampFragment")
            // An empty lambda replaces the listener that TaskHistoryQuantityDaysChangedAction set,
            // so later taps do nothing until that action runs again.
            binding.dalnoZo.setOnSyncButtonClickListener {}
        }
    }
}
