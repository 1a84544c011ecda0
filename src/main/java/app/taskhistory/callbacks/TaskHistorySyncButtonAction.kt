package app.taskhistory.callbacks

import com.priratra.ontap.tasks.taskhistory.TaskHistoryRevampFragment

class TaskHistorySyncButtonAction(private val fragment: TaskHistoryRevampFragment) :
    (() -> Unit) {
    override fun invoke() {
        fragment.cache.triggerSyncButtonClicked(
            screen = "TaskHistoryRevampFragment",
            done = true,
            onSyncPending = fragment.initialLoad,
            onSyncTry = MarkSyncPendingAction(fragment),
        )
    }
}
