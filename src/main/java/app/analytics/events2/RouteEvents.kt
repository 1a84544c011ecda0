/*
 * Declares the four finish-route analytics calls, from the route start with its visit list,
 * through each step, to cancel or completion.
 */
package app.analytics.events2

import app.visit3.EndRouteJustificationModel
import app.visit3.Visit

interface RouteEvents {

    fun trackRouteCanceled(routeId: Long, openVisits: Int, stepNumber: Int)
    fun trackRouteStepCompleted(endRoute: EndRouteJustificationModel, stepType: RouteStepType)
    fun trackRouteCompleted(routeId: Long, openVisits: Int, totalVisitsWithRedFlags: Int)
    fun trackRouteStarted(list: List<Visit>)
}
