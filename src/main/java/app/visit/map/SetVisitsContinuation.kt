/*
 * Passes visits to the view model's MarkerManager for marker setup.
 */
package app.visit.map

import app.visit3.Visit

private suspend fun MapViewModel.setVisitsContinuation(
    visits: List<Visit>
) {
    markerManager.setupIdsAndMarkers(visits = visits)
}
