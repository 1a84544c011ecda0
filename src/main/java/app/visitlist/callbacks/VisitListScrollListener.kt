/*
 * Rechecks the fragment's scroll-to-top button on every scroll event, whatever the direction or
 * distance, passing 0 as the delay argument.
 */
package app.visitlist.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.priratra.ontap.visit.visitlist.VisitListFragment

class VisitListScrollListener(private val visitListFragment: VisitListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        visitListFragment.checkScrollToTopButtonVisibility(0L)
    }
}
