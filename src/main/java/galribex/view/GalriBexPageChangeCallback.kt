package galribex.view

import androidx.viewpager2.widget.ViewPager2
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment

/** Keeps the view model's selected tab on the page the POC screen's pager shows. */
class GalriBexPageChangeCallback(
    private val fragment: GalriBexFragment,
    private val tabs: List<GalriBexTabItem>
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.galriBexViewModel.selectedTab = tabs.getOrNull(position)?.name
    }
}
