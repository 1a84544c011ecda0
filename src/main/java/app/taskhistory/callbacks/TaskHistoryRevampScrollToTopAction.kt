/*
 * View click callback that sends a scroll-to-top request within the app through
 * LocalBroadcastManager.
 */
package app.taskhistory.callbacks

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.priratra.ontap.tasks.taskhistory.TaskHistoryRevampFragment

class TaskHistoryRevampScrollToTopAction(private val fragment: TaskHistoryRevampFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only receivers registered for this exact action string get the request, and the intent
        // carries no extras.
        LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(
            Intent("com.priratra.ontap.tasks.taskhistory.view.TaskHistoryListFragment.ACTION_SCROLL_TO_TOP")
        )
    }
}
