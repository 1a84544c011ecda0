/*
 * Holds the map screen's visit state: the listed visits, the selected visit, and single-delivery
 * events for selection, sheet visibility and restore. Marker work is passed to the MarkerManager.
 */
package app.visit.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.events2.VisitListEvents
import events.SingleLiveEvent
import app.visit3.Visit
import app.visit4.VisitPriorityResolver
import analytics.poc.PocAnalyticsTracker

class MapViewModel(
    val visitsAnalytics: VisitListEvents,
    val itemVisitCardAnalyticsEvents: PocAnalyticsTracker,
    val countRedFlagsUseCase: VisitPriorityResolver,
    val markerManager: MarkerManager
) : ViewModel() {

    val visitsLiveData = MutableLiveData(emptyList<Visit>())
    val selectedVisitEvent = SingleLiveEvent<Visit?>()
    val sheetVisible = SingleLiveEvent<Boolean>().apply { setValue(false) }
    /**
     * This is a plain field, not LiveData, because the bottom-sheet callback clears it on hide and
     * the restore runnable reads it to fill restoreVisit again.
     */
    var selectedVisit: Visit? = null
    val restoreVisit = SingleLiveEvent<Visit>()

    /** Puts a marker on the map for each visit, dropping those of visits no longer listed. */
    suspend fun setVisits(visits: List<Visit>) {
        markerManager.setupIdsAndMarkers(visits)
    }

    fun clear() {
        visitsLiveData.postValue(emptyList())
    }
}
