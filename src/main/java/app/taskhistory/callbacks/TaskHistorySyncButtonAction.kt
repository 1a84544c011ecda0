/*
 * Reports a sync button click to the fragment's cache, passing the fragment's current initialLoad
 * value and a callback that sets initialLoad back to true.
 */
package app.taskhistory.callbacks

import com.priratra.ontap.tasks.taskhistory.TaskHistoryRevampFragment

class TaskHistorySyncButtonAction(private val fragment: TaskHistoryRevampFragment) :
    (() -> Unit) {
    override fun invoke() {
        fragment.cache.triggerSyncButtonClicked(
            screenName = "TaskHistoryRevampFragment",
            previousConfirmation = true,
            previousManualConfirmation = fragment.initialLoad,
            setVariableValue = MarkSyncPendingAction(fragment),
        )
    }
}
