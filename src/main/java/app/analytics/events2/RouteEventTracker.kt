/*
 * Reports the finish-route flow to analytics as four events: started, step completed, canceled and
 * completed. Each method takes its own builder from the EndVisitEventBuilderProvider and puts its
 * values on the builder's event. It then passes that event itself as the tracked properties, with
 * RouteEventOptions.createOptions(). The tracker holds no state between calls beyond its two
 * injected providers.
 */
package app.analytics.events2

import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.analytics4.PayloadUtils as RouteEventOptions
import app.visit3.Visit
import app.visit3.EndRouteJustificationModel
import app.visitstatus.isOpenVisit
import app.endvisit.factory.EndVisitEventBuilderProvider as RouteObjectFactory

internal class RouteEventTracker(
    private val analytics: AnalyticsProvider,
    private val eventBuilderProvider: RouteObjectFactory,
) : RouteEvents {

    /**
     * Int arguments are widened to Long; routeId is already a Long and is put as is.
     */
    override fun trackRouteCanceled(routeId: Long, openVisits: Int, stepNumber: Int) {
        eventBuilderProvider.finishRouteCanceled().apply {
            event.run {
                putValue("open_visits", openVisits.toLong())
                putValue("total_visits", routeId)
                putValue("step_number", stepNumber.toLong())
            }
        }.let {
            analytics
                .analytics
                .track(
                    "Finish Route Canceled",
                    it.event,
                    RouteEventOptions.createOptions()
                )
        }
    }

    override fun trackRouteStepCompleted(
        endRoute: EndRouteJustificationModel,
        stepType: RouteStepType,
    ) {
        // Every field comes from the EndRouteJustificationModel except step_type, which is the
        // RouteStepType's string; for example, RouteStepType.CONFIRMATION puts Confirmation.
        eventBuilderProvider.finishRouteStepCompleted().apply {
            event.run {
                putValue("visit_id", endRoute.visitId)
                putValue("poc_name", endRoute.accountName)
                putValue("poc_id", endRoute.accountId)
                putValue("challenge_id", endRoute.challengeId)
                putValue("route_justification", endRoute.routeFinishJustification)
                putValue("step_number", endRoute.visitNumber.toLong())
                putValue("step_type", stepType.type)
                // visit_type is put as the result of visitTypeToAnalytics, not as the model's raw
                // type value.
                putValue("visit_type", endRoute.visitType.visitTypeToAnalytics)
            }
        }.let {
            analytics
                .analytics
                .track(
                    "Finish Route Step Completed",
                    it.event,
                    RouteEventOptions.createOptions()
                )
        }
    }

    /**
     * Sends Finish Route Completed with the open-visit and red-flag counts widened to Long.
     */
    override fun trackRouteCompleted(routeId: Long, openVisits: Int, totalVisitsWithRedFlags: Int) {
        eventBuilderProvider.finishRouteCompleted().apply {
            event.run {
                putValue("open_visits", openVisits.toLong())
                putValue("total_visits", routeId)
                putValue("total_visits_with_red_flags", totalVisitsWithRedFlags.toLong())
            }
        }.let {
            analytics
                .analytics
                .track(
                    "Finish Route Completed",
                    it.event,
                    RouteEventOptions.createOptions()
                )
        }
    }

    override fun trackRouteStarted(list: List<Visit>) {
        eventBuilderProvider.finishRouteStarted().apply {
            event.run {
                // open_visits counts the visits that isOpenVisit accepts, and total_visits counts
                // the whole list. With 5 visits, 2 of them open, it reports 2 and 5; an empty list
                // reports 0 and 0.
                putValue("open_visits", list.filter { isOpenVisit(it) }.size.toLong())
                putValue("total_visits", list.size.toLong())
            }
        }.let {
            analytics
                .analytics
                .track(
                    "Finish Route Started",
                    it.event,
                    RouteEventOptions.createOptions()
                )
        }
    }
}
