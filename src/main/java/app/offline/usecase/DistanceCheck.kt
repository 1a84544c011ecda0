/*
 * Contract for a distance decision, made from a precomputed distance or from current and target
 * coordinates.
 */
package app.offline.usecase

import android.location.Location

interface DistanceCheck {
    fun isWithinDistance(
        distance: Float,
        currentLocation: Location?,
        targetLatitude: Double?,
        targetLongitude: Double?
    ): Boolean
}
