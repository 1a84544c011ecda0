/*
 * Contract for placing visit markers on a GoogleMap and toggling their visibility.
 */
package app.visit.map

import app.visit3.Visit
import com.google.android.gms.maps.GoogleMap

interface MarkerManager {
    fun setGoogleMap(googleMap: GoogleMap?)
    fun setMarkersVisible(visible: Boolean)
    fun isReady(): Boolean

    suspend fun setupIdsAndMarkers(visits: List<Visit>?)
}
