/*
 * Callback that reports a got-it button click to the fragment's cache, tagged with the fragment's
 * screen name.
 */
package app.taskhistory.callbacks

import com.priratra.ontap.tasks.taskhistory.TaskHistoryRevampFragment

class TaskHistoryGotItAction(private val fragment: TaskHistoryRevampFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.cache.triggerGotItButtonClicked("TaskHistoryRevampFragment")
    }
}
