/*
 * Reports a device location as out of range when its kilometre distance from the given coordinates
 * exceeds a configurable maximum.
 */
package app.offline.usecase

import android.location.Location
import app.helpers.LocationViewUtils
import app.toggle.ScaleSource
import com.priratra.ontap.common.log.Logger

class CheckInGardeRexValidator(private val customMaxDistance: ScaleSource) : GardeRexValidator {
    override fun isOutOfRange(location: Location?, lat: Double?, long: Double?): Boolean {
            // Out of range when the location is missing or both coordinates are null; one null
            // coordinate still goes on to the distance check.
            return if ( (lat == null && long == null) || location == null) {
                Logger.e("CheckInValidateGPSOutOfRangeUseCaseImpl", "Location, lat and long are null")
                true
            } else {
                // Strictly greater: a distance equal to the maximum, which is read again on every
                // call, counts as in range.
                LocationViewUtils.distanceKm(location, lat, long) > customMaxDistance.getScale()
            }
        }
}
