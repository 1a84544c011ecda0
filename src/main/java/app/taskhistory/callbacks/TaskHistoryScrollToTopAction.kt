/*
 * Click callback for TaskHistoryFragment that expands its app bar and then broadcasts the same
 * scroll-to-top action that the revamp variant uses.
 */
package app.taskhistory.callbacks

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.priratra.ontap.tasks.taskhistory.TaskHistoryFragment

class TaskHistoryScrollToTopAction(private val fragment: TaskHistoryFragment) : ((View) -> Unit) {
    override fun invoke(view: View) {
        // Expanding with animation brings the header back into view along with the list scroll.
        fragment.binding.appBarLayout.setExpanded(true, true)

        LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(
            Intent("com.priratra.ontap.tasks.taskhistory.view.TaskHistoryListFragment.ACTION_SCROLL_TO_TOP"))
    }
}
