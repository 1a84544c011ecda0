package galribex.view

import androidx.viewpager2.widget.ViewPager2
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment

/** Keeps the view model's selected tab on the page the pager shows, for the tab analytics. */
class GalriBexPageChangeCallback(
    private val fragment: GalriBexFragment,
    private val tabs: List<GalriBexTabItem>
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.galriBexViewModel.selectedTab = tabs.getOrNull(position)?.name
    }
}
