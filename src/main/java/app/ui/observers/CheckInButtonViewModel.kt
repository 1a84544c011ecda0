/*
 * Loads a visit by id and publishes it through LiveData, together with whether it can be checked
 * in, then on checkIn stamps it with the last location, GPS compliance and start time, saves it,
 * and starts a sync and the visit-started analytics. Callers set the mutable fields
 * (checkInSource, lastLocation, gpsAccuracy, gpsNotCompliant, checkInStartTime) directly, and
 * checkIn, buildCheckInData and isOutOfRange read them. checkInSource is lateinit, so a non-null
 * source must be given through setVisit, setVisitModelFromId or setVisitFromSource before anything
 * reads it, or Kotlin throws UninitializedPropertyAccessException. Saving runs in viewModelScope,
 * while sync and analytics run in externalScope.
 */
package app.ui.observers

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.visit.GardeRexDialogEventModel
import app.checkin.analytics.CheckInAnalyticsManager
import app.checkin.analytics.analyticsCheckInCoroutine as sendVisitStartedEvent
import app.device.DeviceInfoCollector
import app.featureflags.FeatureFlags
import app.helpers.LocationViewUtils
import app.offline.usecase.DistanceCheck
import app.visit2.VisitModel
import app.visit2.canCheckIn
import app.visit2.toEightDigitsLatitude
import app.visit2.toEightDigitsLongitude
import app.visit2.toVisitSimpleData
import checkin.usecases.ExistOnGoingVisitsUseCase
import checkin.usecases.GetHasOpenTasksFromPreviousVisitsUseCase
import checkin.usecases.GetPendingTaskCountUseCase
import checkin.usecases.GetVisitByIdUseCase
import checkin.usecases.ProcessVisitUseCase
import checkin.usecases.UpdatePreviousScreenNameUseCase
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.sync.model.entity.getSyncUpVisits
import garderex.GardeRexDialogTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import source.CheckInSource
import event.Event
import events.SingleLiveEvent
import status.VisitStatus
import sync2.SyncManager
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class CheckInButtonViewModel(
    private val checkPOCDistanceOutOfRangeUseCase: DistanceCheck,
    private val updateVisitCheckInUseCase: ProcessVisitUseCase,
    private val updateTasksCheckInUseCase: GetPendingTaskCountUseCase,
    val existOnGoingVisitsUseCase: ExistOnGoingVisitsUseCase,
    val getVisitByIdUseCase: GetVisitByIdUseCase,
    private val syncManager: SyncManager,
    private val getHasOpenTasksFromPreviousVisitsUseCase: GetHasOpenTasksFromPreviousVisitsUseCase,
    private val updatePreviousScreenName: UpdatePreviousScreenNameUseCase,
    private val gardeRexDialogAnalyticsEvents: GardeRexDialogTracker,
    private val deviceUtils: DeviceInfoCollector,
    private val analyticsManager: CheckInAnalyticsManager,
    @JvmField val featureFlags: FeatureFlags,
    private val externalScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    lateinit var checkInSource: CheckInSource
    /**
     * Inverted into the visit's isGPSCompliant when checkIn runs.
     */
    @JvmField var gpsNotCompliant: Boolean = false
    var hasCheckedIn: Boolean = false
    /**
     * When null, buildCheckInData reports a null dialogDuration.
     */
    @JvmField var checkInStartTime: LocalDateTime? = null
    /**
     * When null, checkIn leaves the visit's check-in latitude and longitude null.
     */
    @JvmField var lastLocation: Location? = null
    /**
     * Stays -1 until a caller sets it. buildCheckInData treats it as kilometres by passing it
     * through kmToMeters, and isOutOfRange hands it to the distance check.
     */
    var gpsAccuracy: Float = -1f

    val gpsStatusEvent = MutableLiveData<Event<Boolean>>()
    @JvmField val distanceWarningEvent = MutableLiveData<Event<Boolean>>()
    val currentVisit = MutableLiveData<VisitModel>()
    val visitCheckedInEvent = SingleLiveEvent<VisitModel>()
    val openVisitIdEvent = SingleLiveEvent<String>()
    val showDialogEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Starts false, and setVisitFromSource also sets it false when the loaded visit is null.
     */
    val canCheckIn = MutableLiveData(false)
    val navigateBackEvent = SingleLiveEvent<Unit>()
    val showCheckInEvent = SingleLiveEvent<Unit>()
    /** The check-in screen's distance to the visit (its VISIT_DISTANCE_EXTRA), -1 without arguments. */
    var visitDistance: Float = -1f
    val previousScreenTracker get() = updatePreviousScreenName
    val gardeRexDialogTracker get() = gardeRexDialogAnalyticsEvents

    /** Posts to showDialogEvent whether another visit is going on. */
    suspend fun evaluateCheckInEligibility() = CanProceedCheckInCoroutine(this).canProceedCheckInNoOnGoingVisits()

    /** The visit of [visitId], read from the database, with its check-in source; a null source keeps the one set. */
    fun setVisit(visitId: String, source: CheckInSource?) {
        // Loads the visit in a coroutine, so currentVisit and canCheckIn are posted only after
        // this method has returned.
        viewModelScope.launch { setVisitFromSource(getVisitByIdUseCase.getVisitById(visitId), source) }
    }

    companion object {
        // Distance in kilometres to the visit's address; null for the placeholder provider or missing coordinates
        fun distanceInKm(visit: VisitModel, location: Location): Float? {
            val visitLatitude = visit.account?.address?.latitude
            val visitLongitude = visit.account?.address?.longitude

            var distance: Float? = null

            // A location whose provider is the placeholder name counts as having no fix, so the
            // method returns null.
            if (location.provider != "noGPSLocationInitializer" &&
                visitLatitude != null && visitLongitude != null
            ) {
                // The provider name is needed only because Location requires one; the object just
                // holds the address coordinates.
                val visitLocation = Location("noGPSLocationInitializer").apply {
                    latitude = visitLatitude
                    longitude = visitLongitude
                }
                // distanceTo gives metres, so 2500 m becomes 2.5 km.
                distance = location.distanceTo(visitLocation) / 1000
            }

            return distance
        }
    }

    suspend fun sendVisitStarted(
        visit: VisitModel,
        status: VisitStatus
    ) {
        // Runs before the event is sent, because both calls sit in the same suspend function.
        getHasOpenTasksFromPreviousVisitsUseCase.updateHasOpenTasksFromPreviousVisit(visit)
        withContext(ioDispatcher) {
            analyticsManager.sendVisitStartedEvent(visit, status, checkInSource)
        }
    }

    fun checkIn() {
        currentVisit.value?.let {
            // Captured before the status is overwritten with OPEN, so the analytics event gets the
            // visit's previous status.
            val status = it.status

            it.checkinLatitude = lastLocation?.latitude?.toEightDigitsLatitude()
            it.checkinLongitude = lastLocation?.longitude?.toEightDigitsLongitude()
            it.isGPSCompliant = !gpsNotCompliant
            it.startDateTime = LocalDateTime.now()
            // A visit that already has an end time is being checked in again, so its end time is
            // cleared and it is marked reopened.
            if (it.endDateTime != null) {
                it.endDateTime = null
                it.isReopened = true
            }

            it.status = VisitStatus.OPEN
            // Marked unsynced so that the upload started below includes this visit.
            it.isSynced = false

            viewModelScope.launch {
                updateVisitCheckInUseCase.processVisit(it)
                // If the visit has no visitId, the error is logged and the pending-task lookup is
                // skipped.
                val visitId = it.visitId ?: run {
                    Logger.e(
                        "CheckInButtonViewModel",
                        "VisitId is null. VisitModelId: ${it.id}"
                    )
                    null
                }
                val pendingTasks = visitId?.let { id ->
                    updateTasksCheckInUseCase.getPendingTaskCount(id)
                }
                // The visit is posted only after processVisit returns, so observers see the saved
                // state.
                visitCheckedInEvent.postValue(it)
                currentVisit.postValue(it)

                hasCheckedIn = true
                val visitIdentifier = it.id
                // Only check-ins from the visit list or the map emit openVisitIdEvent, and the
                // value is the model's id, not its visitId. viewModelScope runs on the main
                // thread, so value can be set directly.
                if (checkInSource == CheckInSource.VISIT_LIST || checkInSource == CheckInSource.VISIT_MAP) {
                    openVisitIdEvent.value = visitIdentifier
                }

                // Enqueued after processVisit so the sync picks up the unsynced visit saved above.
                // Run to its end, so the sync manager drops the upload from its pending entities.
                externalScope.launch { syncManager.runSync(getSyncUpVisits(featureFlags), null) }
            }

            // Launched straight away, side by side with the save coroutine above, so the analytics
            // can run before processVisit finishes.
            externalScope.launch {
                sendVisitStarted(it, status)
            }
        }
    }

    fun buildCheckInData(): GardeRexDialogEventModel? {
        // Returns null when no visit is loaded.
        return currentVisit.value?.let { visit ->
            val screenName = checkInSource.toScreenName()
            // GPS compliance is reported as the negation of isOutOfRange for lastLocation.
            val gpsCompliance = !isOutOfRange(lastLocation)
            // toLong drops any fraction of the metre value.
            val accuracy = LocationViewUtils.kmToMeters(gpsAccuracy).toLong()
            // Whole seconds since the dialog started: a start at 10:00:00 with now at 10:00:45
            // gives 45, and an unset start gives null.
            val duration = checkInStartTime?.let { start ->
                ChronoUnit.SECONDS.between(
                    start,
                    LocalDateTime.now()
                )
            }

            GardeRexDialogEventModel(
                screenName = screenName,
                isGpsCompliant = gpsCompliance,
                gardeRex = accuracy,
                dialogDuration = duration,
                visitSimpleData = visit.toVisitSimpleData(),
                currentDeviceStateModel = deviceUtils.getDeviceState()
            )
        }
    }

    fun isOutOfRange(location: Location?): Boolean {
        val latitude = currentVisit.value?.account?.address?.latitude
        val longitude = currentVisit.value?.account?.address?.longitude
        // Passes the accuracy, the location and the address coordinates, any of which may be null,
        // to the distance check and returns its answer unchanged.
        return checkPOCDistanceOutOfRangeUseCase.isWithinDistance(gpsAccuracy, location, latitude, longitude)
    }

    fun setVisitFromSource(visit: VisitModel?, source: CheckInSource?) {
        // A null source keeps the source that was set earlier.
        if (source != null) {
            checkInSource = source
        }
        // A null visit leaves the current visit as it was, but canCheckIn below still becomes
        // false.
        visit?.let {
            currentVisit.postValue(it)
        }
        canCheckIn.postValue(visit?.let { currentVisit ->
            currentVisit.canCheckIn()
        } ?: false)
    }

    fun checkGpsEnabled(context: Context) {
        // Sets value directly, so this must be called on the main thread, as LiveData requires.
        gpsStatusEvent.value = Event(LocationViewUtils.isGpsEnabled(context))
    }

    fun setVisitModelFromId(
        visitId: String,
        source: CheckInSource,
        onComplete: (() -> Unit)?
    ) {
        viewModelScope.launch {
            val visit = getVisitByIdUseCase.getVisitById(visitId)
            setVisitFromSource(visit, source)
            // The visit and canCheckIn were posted, not set, so onComplete can run before
            // observers receive them.
            onComplete?.invoke()
        }
    }
}
