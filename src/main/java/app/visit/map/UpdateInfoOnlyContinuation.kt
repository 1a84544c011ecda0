package app.visit.map

import app.visit3.Visit

/**
 * Returns null if no marker exists for visit.id2, and keeps the marker unchanged when mapping
 * yields null.
 */
private fun MarkerManagerImpl.updateInfoOnlyContinuation(
    visit: Visit
) = markersMap[visit.id2]?.let { marker ->
    androidx.activity.p_2.i(visit)?.let { mapMarker ->
        marker.setTitle(visit.title)
        marker.setZIndex(mapMarker.t)
        marker.setPosition(mapMarker.a)
    }
    Unit
}
