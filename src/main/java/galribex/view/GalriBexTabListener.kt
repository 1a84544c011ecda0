/*
 * Reacts to tab changes on the main screen's pager. Selecting a tab stores its name in the view
 * model and reports the interaction from a coroutine. Leaving a tab sends that tab's label with
 * the current account id.
 */
package galribex.view

import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import com.segment.analytics.Properties
import app.collection.PropertyMap as TrackOptions
import app.analytics4.PayloadUtils as TrackingDefaults
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment

class GalriBexTabListener(private val fragment: GalriBexFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        with(fragment) {
            // Example: the first selection of tab 0, with isFirstLoad false, goes to the else
            // branch unreported. Tab 2, or any later selection of tab 0, is stored and reported
            // here.
            if (tab.position != 0 || isFirstLoad) {
                // Becomes null if the adapter is not a GalriBexTabsAdapter or the item has no
                // name.
                galriBexViewModel.selectedTab = (binding.vpPager.adapter as? GalriBexTabsAdapter)
                    ?.tabItems
                    ?.get(tab.position)
                    ?.name
                with(galriBexViewModel) {
                    // The tab text is read before the launch, so the coroutine reports the label
                    // as it was at selection.
                    val tabName = tab.text?.toString()
                    viewModelScope.launch {
                        sendTabInteraction(tabName)
                    }
                }
            } else {
                // Flipping the flag makes every later selection of the first tab count.
                isFirstLoad = true
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val labelTranslate = (fragment.binding.vpPager.adapter as? GalriBexTabsAdapter)
            ?.tabItems
            ?.get(tab.position)
            ?.title
        // Nothing is sent unless both the account id and the tab title are non-null.
        fragment.galriBexViewModel.getCurrentAccount()?.accountId?.let { memberDirectoryId ->
            labelTranslate?.let {
                fragment.galriBexViewModel.tabAnalytics.sendTabLabel(memberDirectoryId, it)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

}

private val GalriBexViewModel.tabAnalytics get() = this

/** Reports the label of the tab the user left, with the account on screen. */
private fun GalriBexViewModel.sendTabLabel(accountId: String, tabLabel: String) {
    val properties = Properties().putValue("poc_id", accountId).putValue("tab_label", tabLabel)
    // The track options start from the shared tracking defaults.
    val options = TrackOptions(3).apply { putAll(TrackingDefaults.defaults) }
    networkHelper.analytics.track("Tab Unselected", properties, options)
}
