/*
 * Removes the receiving marker from its map through Marker.remove().
 */
package app.visit.map

import com.google.android.gms.maps.model.Marker

private fun Marker.removeMarkerByIdContinuation() {
    remove()
}
