/*
 * Scroll listener for TaskHistoryMainActivity that re-checks the scroll-to-top button on every
 * scroll event, with no delay.
 */
package app.profile.callbacks

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity
import kotlinx.coroutines.launch

class TaskHistoryMainScrollListener(
    private val activity: TaskHistoryMainActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            activity.lifecycleScope.launch {
                // Because the argument is a TaskHistoryMainActivity, Kotlin resolves this call to
                // the overload that takes that activity type.
                checkScrollToTopButtonVisibility(activity, 0)
            }
    }
}
