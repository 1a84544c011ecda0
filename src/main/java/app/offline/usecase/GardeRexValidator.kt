/*
 * Contract that decides whether a location is out of range of nullable coordinates.
 */
package app.offline.usecase

import android.location.Location

interface GardeRexValidator {
    fun isOutOfRange(location: Location?, lat: Double?, long: Double?): Boolean
}
