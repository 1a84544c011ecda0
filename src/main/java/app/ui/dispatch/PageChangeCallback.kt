/*
 * Forwards each page that ViewPager2 selects to the view model's pageEvent, so observers of
 * pageEvents receive the index.
 */
package app.ui.dispatch

import androidx.viewpager2.widget.ViewPager2
import com.priratra.ontap.common.contentcard.ContentCardActivity

class PageChangeCallback(private val activity: ContentCardActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.viewModel.pageEvent.value = position
    }
}
