/*
 * On each scroll, reports the fragment's first visible list position to its position listener, if
 * one is set, and then asks the fragment to track the visible items.
 */
package app.taskhistory.ui

import androidx.recyclerview.widget.RecyclerView
import com.priratra.ontap.tasks.taskhistory.common.view.TaskHistoryListFragment

class TaskHistoryScrollListener(
    private val fragment: TaskHistoryListFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val selectedPosition = with(fragment) {
            linearLayoutManager.findFirstVisibleItemPosition()
        }
        fragment.positionListener?.onPositionSelected(selectedPosition)
        TaskHistoryListFragment.trackVisibleItems(fragment)
    }
}
