/*
 * Opens the route overview with a fixed previous-screen label, and opens the visit screen through
 * one of two routers picked by a feature flag.
 */
package app.navigation2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.featureflags.FeatureFlags
import app.features3.ConfigGateFlag
import navigation.NavigationContract
import com.priratra.ontap.quaterix.ui.QuateRixActivity
import com.priratra.ontap.routeoverview.RouteOverviewActivity
import lifecycle.FragmentCallbacks

class PerformanceNavigationRouter(
    private val visitRouter: NavigationContract,
    private val mainRouter: FragmentCallbacks,
    private val featureFlags: FeatureFlags
) : PerformanceNavigation {
    override fun openRouteOverview(activity: QuateRixActivity) {
        activity.startActivity(Intent(activity, RouteOverviewActivity::class.java).apply {
            // Key and label are fixed strings; the receiving activity must read the same key.
            putExtra(
                "previous_screen_name", "Month-to-date Performance"
            )
        })
    }

    override fun openVisitScreen(activity: FragmentActivity) {
        // The flag is read on every call, so toggling it changes the route without recreating this
        // router.
        if (featureFlags.isFeatureEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)) {
            mainRouter.onFragmentResumed(activity)
        } else {
            visitRouter.launchVisitFromFragment(activity)
        }
    }
}
