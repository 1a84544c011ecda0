/*
 * Picks the finish-route button state: invisible for an empty list or a disabled feature, finished
 * once any visit is justified at route finish, and otherwise enabled or disabled.
 */
package app.visit4

import app.featureflags.FeatureFlags
import app.features3.VisitFeature
import app.visit3.Visit
import finishroute.FinishRouteButtonState
import status.VisitStatus
import visitchecks.isPending
import visitchecks.isUnjustified

internal class RouteFinishButtonState(private val featureFlags: FeatureFlags) : VisitClusterFactory {

    override fun createCluster(visits: List<Visit>): FinishRouteButtonState = when {

        visits.isEmpty() ||

                !featureFlags.isFeatureEnabled(VisitFeature.FINISH_ROUTE_BUTTON_VISIBILITY) ->

            FinishRouteButtonState.INVISIBLE



        visits.any { it.status == VisitStatus.JUSTIFIED_IN_ROUTE_FINISH } ->

            FinishRouteButtonState.FINISHED



        else -> {

            val pendingVisits = visits.filter { it.isPending() }

            val justifiedVisits = visits.filter { it.isUnjustified() }



            // Needs no pending visits and at least one visit that is not unjustified; the filtered
            // list equals visits only when every visit is unjustified.
            if (pendingVisits.isEmpty() && justifiedVisits != visits) {

                FinishRouteButtonState.ENABLED

            } else {

                FinishRouteButtonState.DISABLED

            }

        }

    }

}
