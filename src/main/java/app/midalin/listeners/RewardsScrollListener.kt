/*
 * Notifies the adapter's listener once, on any scroll state change while the last row is visible:
 * onProgress gets that row's position, then onDismiss runs. endReached is set even if listener is
 * null, since also runs on the null result. itemCount is fixed at construction.
 */
package app.midalin.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RewardsScrollListener(
    val itemCount: Int,
    val adapter: RewardsAdapter,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager
        val visibleItemCount =
            (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        if (visibleItemCount == itemCount - 1 && !adapter.endReached) {
            adapter.listener?.onProgress(visibleItemCount)
            adapter.listener?.onDismiss()
                .also { adapter.endReached = true }
        }
    }
}
