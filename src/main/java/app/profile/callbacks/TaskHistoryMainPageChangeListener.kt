/*
 * Page-change callback for TaskHistoryMainActivity that posts a TabLoadRunnable with the new
 * position and the task summary given at construction.
 */
package app.profile.callbacks

import androidx.viewpager2.widget.ViewPager2
import bdr2.BdrTaskHistoryGroupModel
import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity

class TaskHistoryMainPageChangeListener(
    private val activity: TaskHistoryMainActivity,
    private val taskSummary: BdrTaskHistoryGroupModel?,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Posting queues the load on the view pager, so it runs after this callback returns.
        activity.binding!!.viewPager.post(TabLoadRunnable(position, taskSummary, activity))
    }
}
