/*
 * On each scroll, shows the fragment's back-to-top button once the first fully visible row is past
 * the top, and hides it otherwise.
 */
package app.prirorex.ui

import androidx.recyclerview.widget.RecyclerView
import com.priratra.ontap.bdr_clients.PriroRexListFragment
import views.ViewUtils

internal class BackToTopScrollListener(private val fragment: PriroRexListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = fragment.layoutManager
        val backToTopButton = fragment.binding!!.bdrClientScrollingContent.backTopBtn
        // Includes -1, the result when no row is fully visible, so the button is also hidden in
        // that case.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() <= 0) {
            ViewUtils.hide(backToTopButton, 400L)
            backToTopButton.isClickable = false
        } else {
            ViewUtils.show(backToTopButton, 400L)
            backToTopButton.isClickable = true
        }
    }
}
