package galribex.view

import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment

class GalriBexTabListener(private val fragment: GalriBexFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        with(fragment) {
            if (tab.position != 0 || isFirstLoad) {
                galriBexViewModel.selectedTab = (binding.vpPager.adapter as? GalriBexTabsAdapter)
                    ?.tabItems
                    ?.get(tab.position)
                    ?.name
                with(galriBexViewModel) {
                    val tabName = tab.text?.toString()
                    viewModelScope.launch {
                        sendTabInteraction(tabName)
                    }
                }
            } else {
                isFirstLoad = true
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val labelTranslate = (fragment.binding.vpPager.adapter as? GalriBexTabsAdapter)
            ?.tabItems
            ?.get(tab.position)
            ?.title
        fragment.galriBexViewModel.getCurrentAccount()?.accountId?.let { memberDirectoryId ->
            labelTranslate?.let {
                fragment.galriBexViewModel.tabAnalytics.sendTabLabel(memberDirectoryId, it)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

}
