/*
 * Closes the held MonthlyTasksActivity when invoked as a no-argument function.
 */
package taskhistory.ui

import com.priratra.ontap.galribex.taskhistory.view.MonthlyTasksActivity

class FinishActivityAction(
    private val activity: MonthlyTasksActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
