package app.ui.callbacks2

import androidx.core.widget.NestedScrollView
import app.animation.ViewFader
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment

/**
 * The category screen's go-up button: shown while the catalog is scrolled away from the top and
 * the search is enabled (the flag the screen's observer hands in on each change), hidden otherwise.
 */
class GoUpButtonScrollListener(
    private val fragment: GalvaNixCategoryFragment,
    private val searchEnabled: Boolean?
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val binding = fragment.binding ?: return
        ViewFader.fade(binding.goUpButton, searchEnabled == true && scrollY > 0, 250L)
    }
}
