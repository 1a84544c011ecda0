/*
 * Handles a change in the number of days by updating the dalnoZo view, reporting a warning to the
 * cache, wiring its sync button and showing the view.
 */
package app.taskhistory.callbacks

import com.priratra.ontap.tasks.taskhistory.TaskHistoryRevampFragment
import extensions.show

class TaskHistoryQuantityDaysChangedAction(
    private val fragment: TaskHistoryRevampFragment
) :
    (Int) -> Unit {
    override fun invoke(quantityDays: Int) {
        fragment.apply {
            binding.dalnoZo.let { dalnoZo ->
                dalnoZo.setQuantityDays(quantityDays)
                cache.triggerWarnDalnoZo("TaskHistoryRevampFragment")
                // The listener is set again on each call, because TaskHistorySyncCancelAction
                // replaces it with an empty one.
                dalnoZo.setOnSyncButtonClickListener(TaskHistorySyncButtonAction(this))
                dalnoZo.show()
            }
        }
    }
}
