package app.analytics.events2

import app.quaterix.factory.AnalyticsProvider
import app.quaterix.factory.RouteEventOptions
import app.visit3.Visit
import app.visit3.EndRouteJustificationModel
import app.visitstatus.isOpenVisit
import app.quaterix.factory.ObjectFactory as RouteObjectFactory

/**
 * Sends the finish-route flow events: started, each step completed, completed, and canceled. All
 * of them use RouteEventOptions.
 */
internal class RouteEventTracker(
    private val analytics: AnalyticsProvider,
    private val eventBuilderProvider: RouteObjectFactory,
) : RouteEvents {

    /**
     * stepNumber records the step the user left the flow on, widened to Long.
     */
    override fun trackRouteCanceled(routeId: Long, openVisits: Int, stepNumber: Int) {
        eventBuilderProvider.finishRouteCanceled().apply {
            event.run {
                h(openVisits.toLong(), "open_visits")
                h(routeId, "total_visits")
                h(stepNumber.toLong(), "step_number")
            }
        }.let {
            analytics
                .analytics
                .g(
                    "Finish Route Canceled",
                    it.event,
                    RouteEventOptions.createOptions()
                )
        }
    }

    /**
     * Called once per step. stepType marks the step as a justification or a confirmation.
     * step_number comes from the visit's visitNumber, not from a counter here.
     */
    override fun trackRouteStepCompleted(
        endRoute: EndRouteJustificationModel,
        stepType: RouteStepType,
    ) {
        eventBuilderProvider.finishRouteStepCompleted().apply {
            event.run {
                h(endRoute.visitId, "visit_id")
                h(endRoute.accountName, "poc_name")
                h(endRoute.accountId, "poc_id")
                h(endRoute.challengeId, "challenge_id")
                h(endRoute.routeFinishJustification, "route_justification")
                h(endRoute.visitNumber.toLong(), "step_number")
                h(stepType.type, "step_type")
                h(endRoute.visitType.visitTypeToAnalytics, "visit_type")
            }
        }.let {
            analytics
                .analytics
                .g(
                    "Finish Route Step Completed",
                    it.event,
                    RouteEventOptions.createOptions()
                )
        }
    }

    /**
     * totalVisitsWithRedFlags is reported as its own count next to open_visits.
     */
    override fun trackRouteCompleted(routeId: Long, openVisits: Int, totalVisitsWithRedFlags: Int) {
        eventBuilderProvider.finishRouteCompleted().apply {
            event.run {
                h(openVisits.toLong(), "open_visits")
                h(routeId, "total_visits")
                h(totalVisitsWithRedFlags.toLong(), "total_visits_with_red_flags")
            }
        }.let {
            analytics
                .analytics
                .g(
                    "Finish Route Completed",
                    it.event,
                    RouteEventOptions.createOptions()
                )
        }
    }

    /**
     * open_visits counts only visits that pass isOpenVisit, while total_visits is the whole list.
     * For example, 5 visits with 2 open give 2 and 5. An empty list gives 0 for both.
     */
    override fun trackRouteStarted(list: List<Visit>) {
        eventBuilderProvider.finishRouteStarted().apply {
            event.run {
                h(list.filter { isOpenVisit(it) }.size.toLong(), "open_visits")
                h(list.size.toLong(), "total_visits")
            }
        }.let {
            analytics
                .analytics
                .g(
                    "Finish Route Started",
                    it.event,
                    RouteEventOptions.createOptions()
                )
        }
    }
}
