/*
 * Scroll listener for TaskHistoryDetailActivity that re-checks the scroll-to-top button on every
 * scroll event, with no delay.
 */
package app.profile.callbacks

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.priratra.ontap.profile.views.activity.TaskHistoryDetailActivity
import kotlinx.coroutines.launch

class TaskHistoryDetailScrollListener(
    private val activity: TaskHistoryDetailActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Each scroll event starts its own coroutine, and the activity's lifecycleScope cancels
        // any that are still pending when the activity is destroyed.
        activity.lifecycleScope.launch {
            checkScrollToTopButtonVisibility(activity, 0)
        }
    }
}
