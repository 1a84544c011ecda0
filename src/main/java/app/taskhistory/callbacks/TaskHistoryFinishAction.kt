/*
 * View click callback that finishes the activity hosting the given fragment, ignoring the clicked
 * view.
 */
package app.taskhistory.callbacks

import android.view.View
import com.priratra.ontap.tasks.taskhistory.TaskHistoryFragment

class TaskHistoryFinishAction(private val fragment: TaskHistoryFragment) : ((View) -> Unit) {
    override fun invoke(view: View) {
        fragment.requireActivity().finish()
    }
}
