/*
 * Keeps a ViewPager2 in step with a TabLayout: selecting a tab moves the pager to its position and
 * bolds its label, while unselecting restores the medium font.
 */
package app.tabs

import android.widget.TextView
import androidx.annotation.FontRes
import androidx.viewpager2.widget.ViewPager2
import com.priratra.beesforce.R
import com.google.android.material.tabs.TabLayout
import androidx.core.view.children
import views.ViewUtils

class ViewPagerTabListener(val viewPager: ViewPager2) :
    TabLayout.OnTabSelectedListener {

    /**
     * Expects the tab's view to hold a TextView child, since the cast fails when none is found.
     */
    private fun setTabFont(tab: TabLayout.Tab, @FontRes fontRes: Int) {
        ((tab.view.children.firstOrNull { it is TextView }) as TextView).let { ViewUtils.setFont(it, fontRes) }
    }

    /**
     * A null tab moves the pager to page 0 and changes no font.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        viewPager.setCurrentItem(tab?.position ?: 0)
        tab?.let { setTabFont(it, R.font.barlow_bold) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        setTabFont(tab, R.font.barlow_medium)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
