package app.navigation2

import androidx.fragment.app.FragmentActivity
import com.priratra.ontap.quaterix.ui.QuateRixActivity

/**
 * Where the performance screens lead: the route overview, and the visit screen.
 */
interface PerformanceNavigation {
    fun openRouteOverview(activity: QuateRixActivity)

    fun openVisitScreen(activity: FragmentActivity)
}
