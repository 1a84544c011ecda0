/*
 * Callback that sets the fragment's initialLoad flag to true when invoked, and does nothing else.
 */
package app.taskhistory.callbacks

import com.priratra.ontap.tasks.taskhistory.TaskHistoryRevampFragment

class MarkSyncPendingAction(
    private val fragment: TaskHistoryRevampFragment
) : (() -> Unit) {
    override fun invoke() {
       fragment.initialLoad = true
    }
}
