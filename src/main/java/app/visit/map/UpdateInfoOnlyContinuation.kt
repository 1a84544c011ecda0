package app.visit.map

import androidx.activity.FormatUtils
import app.visit3.Visit

/**
 * Returns null if no marker exists for visit.id, and keeps the marker unchanged when mapping
 * yields null.
 */
private fun MarkerManagerImpl.updateInfoOnlyContinuation(
    visit: Visit
) = markersMap[visit.id]?.let { marker ->
    FormatUtils.toMapMarker(visit)?.let { mapMarker ->
        marker.setTitle(mapMarker.title)
        marker.setZIndex(mapMarker.zIndex)
        marker.setPosition(mapMarker.position)
    }
    Unit
}
