/*
 * Supplies the configured location update interval in seconds, widened to Long, on each call.
 */
package app.offline.usecase

import app.toggle.LocationUpdateIntervalSource

class CustomIntervalProvider(private val customInterval: LocationUpdateIntervalSource) : TimeProvider {
    override operator fun invoke() = customInterval.getLocationUpdateIntervalSeconds().toLong()
}
