package app.ui.callbacks2

import androidx.recyclerview.widget.RecyclerView
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixPriroRexListFragment
import views.ViewUtils

class PriroRexScrollListener(private val fragment: GalvaNixPriroRexListFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // When the first visible position is zero or less the back-to-top button is hidden; otherwise it fades in with
        // 400 and becomes clickable again.
        if (fragment.layoutManager.findFirstVisibleItemPosition() <= 0) {
            fragment.hideBackTopButton()
        } else {
            ViewUtils.fadeIn(fragment.binding!!.scrollingContent.backTopBtn, 400)
            fragment.binding!!.scrollingContent.backTopBtn.isClickable = true
        }
    }
}
