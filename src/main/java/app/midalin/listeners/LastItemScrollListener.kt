/*
 * Calls endListener from each scroll callback in which the last of a fixed itemCount positions is
 * visible.
 */
package app.midalin.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks6.MidaLinScrollListener

class LastItemScrollListener(
    private val itemCount: Int,
    private val endListener: MidaLinScrollListener?
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Throws ClassCastException unless the list uses a LinearLayoutManager.
        val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)

        //lastVisibleItem is where recyclerView bottom has reached & scrolled to
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // With itemCount 10 this matches position 9, and it fires again on every scroll while that
        // position stays visible.
        if (lastVisibleItem == itemCount - 1) {
            endListener?.onScrolledToEnd()
        }

    }
}
