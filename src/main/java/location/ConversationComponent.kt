package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The app's location client: hands the device's GPS fixes to every registered listener, asking
 * the system for updates while at least one listener is registered.
 */
class ConversationComponent(context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = LinkedHashSet<(Location) -> Unit>()
    private val systemListener = LocationListener { location -> listeners.toList().forEach { it(location) } }

    /** The last fix the GPS provider knows, or null in the task when there is none. */
    val lastLocation: Task<Location>?
        @SuppressLint("MissingPermission")
        get() = Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER))

    @SuppressLint("MissingPermission")
    @Synchronized
    fun addLocationListener(listener: (Location) -> Unit) {
        if (listeners.add(listener) && listeners.size == 1) {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                UPDATE_INTERVAL_MS,
                0f,
                systemListener,
                Looper.getMainLooper(),
            )
        }
    }

    @Synchronized
    fun removeLocationListener(listener: (Location) -> Unit) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            locationManager.removeUpdates(systemListener)
        }
    }

    fun requestLocationUpdates(request: (Location) -> Unit) = addLocationListener(request)

    fun removeLocationUpdates(request: (Location) -> Unit) = removeLocationListener(request)

    companion object {
        const val UPDATE_INTERVAL_MS = 5_000L
    }
}
