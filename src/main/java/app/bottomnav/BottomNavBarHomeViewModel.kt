/*
 * Keeps bottom navigation state for the home screen: three tabs, the label of the selected tab, a
 * visit-count flow and an event holding the tab to switch to. The analytics helpers read
 * selectedTabLabel before calling selectTabByCode, so at that moment it still names the previous
 * tab.
 */
package app.bottomnav

import androidx.annotation.IdRes
import androidx.lifecycle.ViewModel
import app.featureflags.FeatureFlags
import app.features3.ConfigGateFlag as FeatureFlag
import app.visit4.VisitCounterFactory
import com.priratra.beesforce.R
import app.navtabs.BottomNavTab
import events.SingleLiveEvent
import app.navanalytics.BottomNavigationAnalyticsEvents

class BottomNavBarHomeViewModel
constructor(
  featureFlags: FeatureFlags,
  todayVisitCounterUseCase: VisitCounterFactory,
  val bottomNavigationAnalyticsEvents: BottomNavigationAnalyticsEvents
) : ViewModel() {

  val visitCountFlow = todayVisitCounterUseCase()
  var selectedTabLabel: String? = null

  val selectedTabLiveData = SingleLiveEvent<BottomNavTab>()
  val selectedTabObservable: SingleLiveEvent<BottomNavTab> = selectedTabLiveData

  val profileTab = BottomNavTab(R.drawable.bottom_nav_ic_profile, R.string.profile, R.id.profile_nav_graph, "BDR Profile")
  // The feature flag is read once at construction, so changing it later does not affect this tab.
  val ordersTab = BottomNavTab(
    R.drawable.bottom_nav_ic_orders, R.string.orders, R.id.nav_graph_ordersummary,
    label = "Order Summary", isVisibleAccordingly = featureFlags.isFeatureEnabled(FeatureFlag.ORDER_SUMMARY_BOTTOM_NAVIGATION)
  )

  val tabs: List<BottomNavTab> = listOf(
    profileTab,
    BottomNavTab(R.drawable.bottom_nav_ic_visits, R.string.fab_profile_visits, R.id.visit_nav_graph, "Visit List"),
    ordersTab
  )

  fun selectTabByCode(@IdRes tabCode: Int) {
    // An unmatched code sets the label to null.
    selectedTabLabel = tabs.firstOrNull { it.code == tabCode }?.label
  }
}
