/*
 * Turns ViewPager page changes into one no-argument callback that only page selection fires,
 * without the selected position.
 */
package app.pager

import androidx.viewpager.widget.ViewPager

class PageSelectedCallback(private val onPageSelected: () -> Unit) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    override fun onPageSelected(position: Int) {
        onPageSelected()
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }
}
