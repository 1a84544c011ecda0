/*
 * Turns a list of visits into a FinishRouteButtonState.
 */
package app.visit4

import app.visit3.Visit
import finishroute.FinishRouteButtonState

interface VisitClusterFactory {
    fun createCluster(visits: List<Visit>): FinishRouteButtonState
}
