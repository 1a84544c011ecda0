/*
 * Pairs Google Maps marker options with the bitmap icon for that marker, using local import
 * aliases.
 */
package app.visit3

import com.google.android.gms.maps.model.BitmapDescriptor as MarkerIcon
import com.google.android.gms.maps.model.MarkerOptions as MapPosition

data class MarkerInfo(
    val markerOptions: MapPosition,
    val iconBitmap: MarkerIcon
)
