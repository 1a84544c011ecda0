/*
 * Compares a distance against a configurable maximum and returns true when the distance is greater
 * than that maximum.
 */
package app.offline.usecase

import android.location.Location
import app.helpers.LocationViewUtils
import app.toggle.ScaleSource

class DistanceChecker(
    private val customMaxDistance: ScaleSource,
) : DistanceCheck {
    override fun isWithinDistance(
        distance: Float,
        currentLocation: Location?,
        targetLatitude: Double?,
        targetLongitude: Double?
    ): Boolean {
        // A supplied distance other than -1 is used directly. At -1, the coordinates are used if
        // all three are present, and otherwise the result is true. For example, with a maximum of
        // 5, a distance of 7.2 gives true and 3.0 gives false.
        return when {
            // The value -1.0f is matched exactly, so only that value counts as no distance.
            distance != -1.0f -> distance > customMaxDistance.getScale()
            currentLocation != null && targetLatitude != null && targetLongitude != null -> {
                LocationViewUtils.distanceKm(
                    currentLocation,
                    targetLatitude,
                    targetLongitude
                ) > customMaxDistance.getScale()
            }
            else -> true
        }
    }
}
