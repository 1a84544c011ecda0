/*
 * Holds location helpers and a reflective view-flag setter. The companion converts kilometres to
 * metres, checks whether the GPS provider is on, and measures the distance from a Location to a
 * latitude and longitude. setViewFlags writes a private View field whose reflective lookup is
 * cached in the companion and shared by every instance.
 */
package app.helpers

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.util.Log
import android.view.View
import app.featureflags.FeatureFlags
import app.segment.Subscriber as LeakManager
import java.lang.reflect.Field

open class LocationViewUtils {
    companion object {
        var viewFlagsFieldFetched  = false
        var viewFlagsField: Field? = null

        val INSTANCE: LocationViewUtils = LocationViewUtils()

        /**
         * A null distance counts as 0, so 1.5F gives 1500F and null gives 0F.
         */
        fun kmToMeters(distanceKm: Float?): Float {
            return (distanceKm ?: 0F) * 1000
        }

        @JvmStatic fun isGpsEnabled(context: Context): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        fun distanceKm(location: Location?, latitude: Double?, longitude: Double?): Float {
            var distanceKm = 0F

            // Returns 0 when any input is null or the location itself carries the placeholder
            // provider name used below; otherwise 2500 m between the points gives 2.5.
            if (
                location != null && location.provider != "noGPSLocationInitializer" &&
                latitude != null && longitude != null
            ) {
                val currentLocation = Location("noGPSLocationInitializer")
                currentLocation.latitude = latitude
                currentLocation.longitude = longitude

                distanceKm = (location.distanceTo(currentLocation) ?: 0F) / 1000
            }

            return distanceKm
        }
    }

    constructor()
    /**
     * Subscribes the feature flags to the given subscriber on construction; INSTANCE uses the
     * empty constructor and subscribes nothing.
     */
    constructor(leakManager: LeakManager, featureFlags: FeatureFlags) {
        leakManager.subscribe(featureFlags)
    }

    /**
     * Replaces the bits 0xC of the view's private `mViewFlags` field, which is looked up once
     * by reflection, with the given flags.
     */
    open fun setViewFlags(v: View, flags: Int) {
        // The lookup runs once: the fetched flag is set even when the field is missing, which
        // leaves viewFlagsField null so later calls change nothing.
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField =
                    View::class.java.getDeclaredField("mViewFlags").also { it?.isAccessible = true }
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }

            viewFlagsFieldFetched = true
        }

        try {
            viewFlagsField?.apply {
                val state  = getInt(v)
                // Clears bits 0b1100 of the current value and ORs in flags, so state 0b1111 with
                // flags 0b0100 gives 0b0111.
                setInt(v, flags or (state and ((0b0000_1100).inv())))
            }
        } catch (e: IllegalAccessException) {
        }
    }
}

/** This distance in kilometres given in metres, as kmToMeters reckons it (a null distance is 0). */
val Float?.kmToMeters: Float
    get() = LocationViewUtils.kmToMeters(this)
