package app.visit5

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import analytics.poc.PocAnalyticsTracker
import app.analytics.events2.BdrProfileEvents
import app.analytics.events2.RouteEvents
import app.analytics.events2.VisitListEvents
import app.featureflags.FeatureFlags
import app.features3.VisitFeature
import app.livedata.TripleMediatorLiveData
import app.offline.usecase.GardeRexValidator
import app.visit.ui.VisitProgressCounter
import app.visit3.Visit
import app.visit3.VisitFilter
import app.visit4.ElapsedTimeSource
import app.visit4.VisitClusterFactory
import app.visit4.VisitDistanceCalculator
import app.visit4.VisitPageLoader
import app.visit4.VisitStateFactory
import com.priratra.ontap.common.log.Logger
import com.google.android.gms.maps.model.LatLng
import instabug.InstabugManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import event.Event
import events.SingleLiveEvent
import profilefab.ProfileFabVisibilityFeatureFlag
import sync2.SyncManager
import visitext.hasFlags

/**
 * Holds the visit screen state; several MutableLiveData fields are public because helper classes
 * outside this class write to them.
 */
class VisitViewModel(
    val getVisitWithLocationListUseCase: VisitStateFactory,
    val setVisitLocationUseCase: VisitDistanceCalculator,
    val getLastRedFlagsSyncDateUseCase: ElapsedTimeSource,
    val visitAnalyticsEvents: VisitListEvents,
    @JvmField internal val calculateVisitProgressUseCase: VisitPageLoader,
    val featureFlags: FeatureFlags,
    val syncManager: SyncManager,
    val bdrProfileAnalyticsEvents: BdrProfileEvents,
    private val validateGPSOutOfRangeUseCase: GardeRexValidator,
    @JvmField internal val finishRouteAnalytics: RouteEvents,
    val getFinishRouteButtonStatusUseCase: VisitClusterFactory,
    val itemVisitCardAnalyticsEvents: PocAnalyticsTracker,
    val profileFabVisibilityFeatureFlag: ProfileFabVisibilityFeatureFlag,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    @JvmField internal val instabugManager: InstabugManager
) : ViewModel() {

    private var lastSearchTerm: String? = null
    var selectedVisit: Visit? = null
    var routeInProgress = false
    /** The visit that the visit screen was last opened for. */
    var newVisitId: String? = null
    val searchTerm = MutableLiveData("")
    private val visitList = MutableLiveData<List<Visit>?>(emptyList())
    val mutableVisits: MutableLiveData<List<Visit>?> get() = visitList
    /**
     * Starts with a placeholder Location rather than null, so currentLocation holds a non-null
     * value before any update arrives.
     */
    val currentLocation = MutableLiveData<Location?>(Location("noGPSLocationInitializer"))

    /**
     * Shows the shimmer again when the filtered list is null or empty; a non-empty list leaves it
     * untouched. Uses value, so call on the main thread.
     */
    fun showEmptyStateIfNeeded() {
        if (filteredVisits.value.isNullOrEmpty()) {
            shimmerVisible.value = true
        }
    }

    val visitFilter = MutableLiveData(VisitFilter.ALL_VISITS)

    val progressCounter = MutableLiveData<VisitProgressCounter>()
    val isWithinRange = MutableLiveData<Boolean>()
    val gpsLocation = MutableLiveData<Location?>()

    val isLoading = MutableLiveData<Boolean?>()
    val visitCount = MutableLiveData<Int?>()
    val hasError = MutableLiveData<Boolean?>(null)

    val searchChanged =
        SingleLiveEvent<Boolean?>().apply {
            value = false
        }
    val shimmerVisible = MutableLiveData<Boolean?>(true)

    val hideSheet =
        SingleLiveEvent<Boolean?>().apply {
            value = false
        }
    val expandSheet =
        SingleLiveEvent<Boolean?>().apply {
            value = false
        }
    val backPressedEvent =
        SingleLiveEvent<Boolean?>().apply {
            value = false
        }

    val sheetHeight = MutableLiveData<Float?>()

    /** Whole days since the last red-flags sync, posted only from one day on. */
    val daysSinceLastSync = MutableLiveData<Event<Int>?>()
    val syncDays: LiveData<Event<Int>?> = daysSinceLastSync

    private val mutableSheetOffset = MutableLiveData<Float?>()
    val sheetOffset: LiveData<Float?> = mutableSheetOffset

    /**
     * Public so sync actions outside this class can post results from the IO dispatcher.
     */
    val mutableSyncResult = MutableLiveData<Event<Result<Unit>>?>()
    val syncResult: LiveData<Event<Result<Unit>>?> = mutableSyncResult

    private val mutableRedFlagsCount = MutableLiveData<Event<Int>?>()
    val redFlagsCount: LiveData<Event<Int>?> = mutableRedFlagsCount

    /** The visit list screen's sheet: its state, the slide offset and the scrim the map draws. */
    val sheetState = MutableLiveData<Int?>()
    val bottomSheetHidden = MutableLiveData<Boolean?>()
    val slideOffset: MutableLiveData<Float?> get() = mutableSheetOffset
    val scrimAlpha = MutableLiveData<Float?>()
    var pendingStateCallback: Runnable? = null

    /** The visit list's names: the new visit's id it highlights, the location its distances follow. */
    val visitFilterTerm: String? get() = newVisitId
    val answerLiveData: LiveData<Location?> get() = currentLocation

    /** The visits the list shows, as the search and the visit helpers count them. */
    val visits: LiveData<List<Visit>> get() = filteredVisits
    /** Focusing the search field asks for the sheet to expand, as a new visit does. */
    val searchFocused: MutableLiveData<Boolean?> get() = expandSheet

    /** Re-emitted by the visit list's back callback on leaving a client's profile; the list then highlights visitFilterTerm again. */
    val pendingNavigation = MutableLiveData<Unit?>()
    val fragmentLiveData: LiveData<Unit?> get() = pendingNavigation

    /** A location that the map moves its camera to, as when the rep asks for their own. */
    val locationLiveData = MutableLiveData<Location?>()

    /**
     * Declared after searchTerm, currentLocation and visitFilter because property initializers run
     * in order; it is recomputed when any of the three changes.
     */
    private val filteredVisits =
        TripleMediatorLiveData(
            searchTerm,
            currentLocation,
            visitFilter,
            VisitCriteriaCombiner
        ).switchMap(
            VisitCriteriaMapper(
                this
            )
        )

    /**
     * Returns 0 while the filtered list is still null.
     */
    val visitsLiveData: LiveData<List<Visit>> get() = filteredVisits

    fun countRedFlags(): Int {
        return filteredVisits.value?.count {
            it.hasFlags
        } ?: 0
    }

    /** The visit cards' analytics and the red-flag count sent with a card's events, as the visit helpers read them. */
    val visitTracker: PocAnalyticsTracker get() = itemVisitCardAnalyticsEvents
    fun getActiveFilters(): Int = countRedFlags()

    fun isRedFlagsFilterEnabled(): Boolean {
        return featureFlags.isFeatureEnabled(VisitFeature.RED_FLAGS_FILTER)
    }

    /**
     * Trims before comparing, so "abc " after "abc" counts as no change. The comparison reads
     * searchTerm.value, which keeps the old term until a pending postValue lands.
     */
    fun setSearchTerm(term: String) {
        val trimmedTerm = term.trim()
        this.searchChanged.postValue(trimmedTerm != searchTerm.value)
        this.searchTerm.postValue(trimmedTerm)
    }

    /**
     * Assigns only on a real change, so observers do not recompute for the same filter; analytics
     * still fire whenever eventSource is non-null.
     */
    fun setFilter(filter: VisitFilter, eventSource: String?) {
        if (filter != visitFilter.value) {
            visitFilter.value = filter
        }
        eventSource?.let { visitAnalyticsEvents.trackButtonClicked(it, filter.analyticsName) }
    }

    /**
     * A null location is logged and dropped, so the last posted location stays.
     */
    fun updateCurrentLocation(newLocation: Location?) {
        if (newLocation == null) {
            Logger.e(LOG_TAG, "Couldn't update current location because the new location is null")
        } else {
            currentLocation.postValue(newLocation)
        }
    }

    /**
     * A null latLng passes null latitude and longitude to the validator.
     */
    fun checkLocationInRange(currentLocation: Location, latLng: LatLng?): Boolean {
        val isOutOfRange = validateGPSOutOfRangeUseCase.isOutOfRange(currentLocation, latLng?.latitude, latLng?.longitude)
        isWithinRange.postValue(isOutOfRange)
        return isOutOfRange
    }

    companion object {
        private const val LOG_TAG = "VisitViewModel"
    }
}
