package app.visit3

import map.MapPosition
import map.MarkerIcon

/**
 * Pairs a map position with the icon drawn for that marker.
 */
data class MarkerInfo(
    val markerOptions: MapPosition,
    val iconBitmap: MarkerIcon
)
