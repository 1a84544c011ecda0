/*
 * Keeps Google Map markers in step with a list of visits, keyed by visit id. setupIdsAndMarkers
 * runs on the IO dispatcher under a mutex, compares incoming ids with currentVisitMap, removes
 * markers for ids that are gone, refreshes or rebuilds markers for ids still present, and then
 * adds markers for new ids. Map calls switch to the main dispatcher. markersMap and
 * currentVisitMap are shared state that setGoogleMap clears, and nothing is added until a non-null
 * map has been set.
 */
package app.visit.map

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import com.google.android.gms.maps.GoogleMap
import app.visit3.Visit
import app.visit4.JustificationUpdater
import com.priratra.ontap.common.log.Logger
import com.google.android.gms.maps.model.Marker
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

internal class MarkerManagerImpl(
    private val visitsToMarkersInfoUseCase: JustificationUpdater
) : MarkerManager {
    private var googleMap: GoogleMap? = null
    private var markersVisible = false

    private val ioDispatcher = Dispatchers.IO
    private val mainDispatcher = Dispatchers.Main

    // id -> Marker
    internal val markersMap = ConcurrentHashMap<String, Marker>()

    // id -> Visit
    private val currentVisitMap = ConcurrentHashMap<String, Visit>()

    private val markersMutex = Mutex()

    override fun isReady(): Boolean {
        return markersVisible
    }

    /**
     * The flag is set before the fade so that markers added later start at alpha 0 while hidden.
     * Every tracked marker fades together over 400 ms, from 0 to 1 when showing and from 1 to 0
     * when hiding.
     */
    override fun setMarkersVisible(visible: Boolean) {
        markersVisible = visible

        val startAlpha = if (visible) 0f else 1f
        val endAlpha = if (visible) 1f else 0f

        val animatorSet = AnimatorSet()
        for (marker in markersMap.values) {
            val anim = ObjectAnimator.ofFloat(marker, "alpha", startAlpha, endAlpha)
            animatorSet.playTogether(anim)
        }
        animatorSet.duration = 400
        animatorSet.start()
    }

    /**
     * Any new map, including null, resets visibility and forgets every marker and visit from the
     * previous map.
     */
    override fun setGoogleMap(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        markersVisible = false
        markersMap.clear()
        currentVisitMap.clear()
        this.googleMap?.clear()
    }

    /**
     * A null map logs and stops, and a null or empty list clears all markers. Both early returns
     * still reach the finally block that unlocks.
     */
    override suspend fun setupIdsAndMarkers(visits: List<Visit>?) {
        withContext(ioDispatcher) {
            markersMutex.lock()
            try {
                if (googleMap == null) {
                    Logger.e("GoogleMap is null")
                    return@withContext
                }

                // No more visits: clear all
                if (visits == null || visits.isEmpty()) {
                    withContext(mainDispatcher) {
                        markersMap.clear()
                        currentVisitMap.clear()
                        googleMap?.clear()
                    }
                    return@withContext
                }

                syncVisits(visits)
            } finally {
                releaseMarkersMutex()
            }
        }
    }

    private fun releaseMarkersMutex() {
        if (markersMutex.isLocked) {
            markersMutex.unlock()
        }
    }

    private suspend fun syncVisits(visits: List<Visit>) {
        val currentIds = currentVisitMap.keys
        val incomingIds = visits.map { it.id }

        // Both differences are taken before any mutation. For current {a, b} and incoming [b, c],
        // a is removed, c is added, and b goes to updateMarkers.
        val idsToRemove = currentIds - incomingIds
        val idsToAdd = incomingIds - currentIds

        // Removing first and adding last means updateMarkers only visits ids that are kept, since
        // new ids are not yet in currentVisitMap.
        removeMarkers(idsToRemove)

        updateMarkers(visits)

        addMarkers(visits, idsToAdd)
    }

    private suspend fun addMarker(visit: Visit) {
        val map = googleMap ?: run {
            Logger.e("GoogleMap is null")
            return
        }
        // A null result skips the visit entirely, so its id stays out of currentVisitMap and
        // appears in idsToAdd again on the next sync.
        val markerInfo = visitsToMarkersInfoUseCase.updateJustification(visit) ?: return

        withContext(mainDispatcher) {
            val marker = map.addMarker(markerInfo.markerOptions)
            val id = visit.id
            // The tag carries the visit id, so a clicked marker can be matched back to its visit.
            marker.tag = id
            markersMap[id] = marker
            currentVisitMap[id] = visit

            marker.setIcon(markerInfo.iconBitmap)
            marker.setAnchor(0.5f, 1f)

            if (!markersVisible) {
                marker.alpha = 0f
            }
        }
    }

    private suspend fun addMarkers(visits: List<Visit>, ids: List<String>) {
        val newVisits = visits.filter { ids.contains(it.id) }
        for (v in newVisits) {
            addMarker(v)
        }
    }

    private suspend fun removeMarker(id: String) {
        // An unknown id is a no-op. Both maps drop the id before the marker is removed on the main
        // thread.
        val marker = markersMap[id] ?: return

        markersMap.remove(id)
        currentVisitMap.remove(id)

        withContext(mainDispatcher) {
            marker.remove()
        }
    }

    private suspend fun removeMarkers(ids: Set<String>) {
        for (id in ids) {
            removeMarker(id)
        }
    }

    /**
     * Markers whose accountName and status are unchanged are kept, with their data replaced and an
     * open info window re-shown so it refreshes. The others are rebuilt after the loop finishes.
     */
    private suspend fun updateMarkers(visits: List<Visit>) {
        val idsToRemove = mutableListOf<Visit>()

        for (entry in currentVisitMap.values) {
            val incoming = visits.find { it.id == entry.id } ?: continue

            // Icon-affecting fields unchanged: keep the marker, only refresh its data
            if (entry.accountName == incoming.accountName && entry.status == incoming.status) {
                withContext(mainDispatcher) {
                    currentVisitMap[incoming.id] = incoming
                    markersMap[incoming.id]?.let { marker ->
                        if (marker.isInfoWindowShown) {
                            marker.showInfoWindow()
                        }
                    }
                }
            } else {
                idsToRemove.add(incoming)
            }
        }

        // For the ones with icon-visual changes, remove then re-add as new markers
        for (v in idsToRemove) {
            updateWithNewMarker(v)
        }
    }

    /**
     * If addMarker returns early, the visit ends up with no marker and is re-added on a later
     * sync.
     */
    private suspend fun updateWithNewMarker(visit: Visit) {
        removeMarker(visit.id)
        addMarker(visit)
    }
}
