package app.visit.map

import app.visit3.Visit

interface MarkerManager {
    fun setGoogleMap(googleMap: cy.a_2)
    fun setMarkersVisible(visible: Boolean)
    fun isReady(): Boolean

    /**
     * Accepts a null list, and implementations decide how null is handled.
     */
    suspend fun setupIdsAndMarkers(visits: List<Visit>?)
}
