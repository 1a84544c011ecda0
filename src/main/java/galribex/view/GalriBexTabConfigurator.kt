/*
 * Sets each tab's label to the title of the pager adapter item at the same position when the
 * mediator builds the tabs.
 */
package galribex.view

import app.ui.binding.GalriBexBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class GalriBexTabConfigurator(private val binding: GalriBexBinding) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The cast throws if the pager has no adapter or an adapter of another type.
        val adapter = binding.vpPager.adapter as GalriBexTabsAdapter
        tab.setText(adapter.tabItems[position].title)
    }

}
