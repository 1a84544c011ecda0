package app.pager

import androidx.viewpager.widget.ViewPager

/**
 * Only page selection reaches the callback; the other two overrides ignore their arguments.
 */
class PageSelectedCallback(private val onPageSelected: () -> Unit) : ViewPager.i_2 {
    override fun i0(positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    override fun J(position: Int) {
        onPageSelected()
    }

    override fun L0(state: Int) {
        // no-op
    }
}
