/*
 * Runs the end-of-route justification screen for a list of visit pages held in visitsLiveData. On
 * creation it clears the ongoing end-route flag and launches FetchVisitsToJustifyCoroutine with
 * this view model. Each page's justification is saved separately, and failedSaves records which
 * pages failed. updateTasksFromVisits then checks failedSaves: with no failures it records
 * analytics, updates visits and volume coverage tasks, starts a sync and posts true; otherwise it
 * posts false.
 */
package app.endroute.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events2.RouteEvents
import event.Event
import app.featureflags.FeatureFlags
import app.navigation.flow.NavigationFlowManager
import app.offline.usecase.SetEndRouteOngoingFlagStatusUseCase
import app.survey.task.TaskCategory
import app.melrerio.usecases.MelreRioSaver
import app.visit2.VisitModel
import app.endroute.model.EndRouteJustificationOption
import app.visit3.EndRouteSelneDorModel
import app.visit4.ClearUnfinishedEndRouteVisitsStatusUseCase
import app.visit4.JustificationSaver
import app.visit4.RouteItemsSource
import app.visit4.UseCaseAction
import app.visit4.ValueSource
import app.visit4.VisitSaver
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.sync.model.entity.ManagedSyncEntity
import com.priratra.ontap.sync.model.entity.getSyncUpVisits
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sync2.SyncManager
import task.usecases.TaskUpdateUseCase
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class EndRouteViewModel internal constructor(
        internal val getEndRouteVisitsUseCase: ValueSource,
        internal val getEndRouteJustificationOptions: RouteItemsSource,
        private val syncManager: SyncManager,
        val flowManager: NavigationFlowManager<EndRouteSelneDorModel>,
        private val saveEndRouteAnswersUseCase: JustificationSaver,
        private val updateVisitsToEndRouteStatusUseCase: UseCaseAction,
        val clearUnfinishedEndRouteVisitsStatusUseCase: ClearUnfinishedEndRouteVisitsStatusUseCase,
        private val updateCanReopenVisitsUseCase: VisitSaver,
        @JvmField internal val setEndRouteOngoingFlagStatusUseCase: SetEndRouteOngoingFlagStatusUseCase,
        internal val finishRouteAnalytics: RouteEvents,
        private val updateTaskToJustifiedByVisitIdAndTaskSubType: MelreRioSaver,
        private val updateTaskEndRouteFinishedByVisitIdAndSubType: TaskUpdateUseCase,
        private val featureFlags: FeatureFlags,
        internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * routeOrder is reported only by trackRouteCompleted; routeStartTime goes to both the cancel
     * and the completion analytics.
     */
    var routeOrder: Int = 0
    var routeStartTime = 0L
    /**
     * Page indexes passed to saveCurrentSelneDor are positions in this list; its value is read
     * from the IO dispatcher.
     */
    internal val visitsLiveData = MutableLiveData<List<EndRouteSelneDorModel>>()

    internal val visitBuffer = mutableListOf<EndRouteJustificationOption>()

    /**
     * Carries Event(true) after updateTasks finishes and Event(false) when any page's last save
     * failed.
     */
    val resultLiveData = MutableLiveData<Event<Boolean>>()

    /**
     * The pages whose latest justification save failed; saving a page again clears its failure,
     * a successful save of another page does not.
     */
    private val failedSaves = java.util.concurrent.ConcurrentHashMap.newKeySet<Int>()

    init {
        setEndRouteOngoingFlagStatusUseCase(false)
        viewModelScope.launch { FetchVisitsToJustifyCoroutine(this@EndRouteViewModel)() }
    }

    /**
     * onComplete runs only when pages are loaded, and it runs on ioDispatcher rather than the main
     * thread.
     */
    fun logCanceledEvent(eventType: Int, onComplete: () -> Unit) {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                visitsLiveData.value?.let {
                    finishRouteAnalytics.trackRouteCanceled(routeStartTime, it.size, eventType)
                    onComplete()
                }
            }
        }
    }

    /**
     * A null result from saveJustification counts as a failure through == true. For example, if
     * page 2 fails, failedSaves is {2}; saving page 2 again successfully empties it.
     */
    fun saveCurrentSelneDor(index: Int) {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                visitsLiveData.value?.get(index)?.let {
                    val saved = saveEndRouteAnswersUseCase.saveJustification(it.visitModel, it.endRouteJustificationModel) == true
                    // Saves launch independently on the IO dispatcher, so this set is concurrent.
                    if (saved) failedSaves.remove(index) else failedSaves.add(index)
                    if (!saved) {
                        Logger.e("EndRouteViewModel", "Error saving visit justification answer.visitId ${it.visitModel.visitId},")
                    }
                }
            }
        }
    }

    fun updateTasksFromVisits() {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                // When a page's last save failed, false is posted and no task or visit is updated.
                if (failedSaves.isEmpty()) {
                    updateTasks()
                } else {
                    resultLiveData.postValue(Event(false))
                }
            }
        }
    }

    fun updateVisitsToJustified() {
        // Runs on the viewModelScope dispatcher and does not check failedSaves.
        viewModelScope.launch { updateVisitsToEndRouteStatusUseCase() }
    }

    // Marks the volume coverage tasks of all listed visits as justified and finished, then syncs the visits up.
    private suspend fun updateTasks() {
        // One local timestamp with milliseconds and no zone is shared by every task marked
        // justified in this call.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
        val currentDate = formatter.format(LocalDateTime.now())
        // With no pages loaded, it returns before posting anything, so observers get no result.
        val visits = visitsLiveData.value ?: return
        val visitModels = visits.map { it.visitModel }
        finishRouteAnalytics.trackRouteCompleted(routeStartTime.toLong(), visitModels.size, routeOrder)
        updateCanReopenVisitsUseCase.saveVisits(ArrayList(visitModels))
        // Visits with a null id are dropped here but still count in analytics and the reopen save.
        // For example, three visits with one null id give a count of 3 and two ids.
        val visitIds = visitModels.mapNotNull { it.visitId }.toTypedArray()
        updateTaskToJustifiedByVisitIdAndTaskSubType.saveTasks(
                visitIds,
                TaskCategory.volumeCoverageSubTypes,
                currentDate,
        )
        // The id array is spread into the vararg, with the same subtypes as the justified update.
        updateTaskEndRouteFinishedByVisitIdAndSubType(
                *visitIds,
                subTypes = TaskCategory.volumeCoverageSubTypes,
        )
        // Which sync-up entities run depends on featureFlags. True is posted once runSync returns.
        val syncUpVisits: List<ManagedSyncEntity> = getSyncUpVisits(featureFlags)
        syncManager.runSync(syncUpVisits, null)
        resultLiveData.postValue(Event(true))
    }

}
