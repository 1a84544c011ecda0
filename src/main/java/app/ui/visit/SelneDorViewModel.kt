/*
 * Holds the visit justification screen state: the visit being justified, its option list, the
 * selected option and index, and Event-wrapped results for the update outcome and days since sync.
 * fetchVisitToJustify takes the visit from the navigation flow manager when it has one and
 * otherwise looks it up by visitId. setCurrentIndex writes the current visit back into the flow
 * manager before moving the index, and checkDialogShow posts a show/reset pair.
 */
package app.ui.visit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.events2.SelneDorEvents
import app.featureflags.FeatureFlags
import app.helpers.singletonListOf
import app.navigation.flow.NavigationFlowManager
import app.melrerio.usecases.MelreRioSaver
import app.visit2.VisitModel
import app.visit4.Callback
import app.visit4.ElapsedDurationSource
import app.visit4.JobListSource
import app.visit4.JustificationAnswerSaver
import app.visit4.JustificationLookup
import app.visit4.VisitActionApplier
import app.pridato.SelneDorOptionModel
import checkin.usecases.GetVisitByIdUseCase
import com.priratra.ontap.common.log.Logger
import androidx.lifecycle.viewModelScope
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sync2.SyncManager

class SelneDorViewModel(
    private val getVisitToJustifyUseCase: GetVisitByIdUseCase,
    val getSelneDorOptions: JobListSource,
    val updateJustifiedVisitUseCase: VisitActionApplier,
    val syncManager: SyncManager,
    val selneDorUpdateRepository: ElapsedDurationSource,
    val selneDorAnalyticsEvents: SelneDorEvents,
    val updateTaskToJustifiedByVisitIdAndTaskSubType: MelreRioSaver,
    val saveSelneDorAnswerUseCase: JustificationAnswerSaver,
    val clearUnfinishedVisitJustificationsUseCase: Callback,
    val getSelneDorUseCase: JustificationLookup,
    val flowManager: NavigationFlowManager<VisitModel>,
    val featureFlags: FeatureFlags
) : ViewModel() {
    /**
     * Dispatcher that the helper coroutines in this package switch onto with withContext.
     */
    val ioDispatcher = Dispatchers.IO

    /**
     * Used by fetchVisitToJustify's lookup when the flow state is cleared, and included in
     * setCurrentIndex's log message.
     */
    var visitId = ""
    var isLoading = false
    var accountName = ""

    val visitJustifications = MutableLiveData<List<SelneDorOptionModel>>()
    val visitToJustify = MutableLiveData<VisitModel>()
    val selectedJustification = MutableLiveData<SelneDorOptionModel>()
    val currentIndex = MutableLiveData<Int>()

    val dalnoZoResult = MutableLiveData<Event<Result<Unit>>>()
    /**
     * Read-only view of dalnoZoResult for observers.
     */
    val updateResult: LiveData<Event<Result<Unit>>> get() = dalnoZoResult

    val daysSinceSyncLiveData = MutableLiveData<Event<Int>>()
    val daysSinceSync: LiveData<Event<Int>> get() = daysSinceSyncLiveData

    /**
     * First value is show, second is reset, as passed to checkDialogShow.
     */
    private val dialogShowStateLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    val dialogShowState: LiveData<Pair<Boolean, Boolean>> get() = dialogShowStateLiveData

    val currentJustificationLiveData = MutableLiveData<SelneDorOptionModel>()



    suspend fun fetchVisitToJustify(onSuccess: (VisitModel) -> Unit) {
        val state = flowManager.getFlowModel()
        // A flow state that is not cleared supplies the visit: its first selected option is posted
        // and the method returns without calling onSuccess.
        when (state.isCleared) {
            false -> {
                visitToJustify.postValue(state.selectedOptions.first())
                return
            }
            true -> Unit
        }

        // When the lookup returns null, nothing is posted and onSuccess is not called.
        val visit = getVisitToJustifyUseCase.getVisitById(visitId)
        visit?.let { visitToJustify.postValue(visit); onSuccess(it) }
    }

    fun checkDialogShow(
        show: Boolean,
        reset: Boolean
    ) {
        viewModelScope.launch {
            // postValue is used because this runs off the main thread.
            withContext(ioDispatcher) { dialogShowStateLiveData.postValue(Pair(show, reset)) }
        }
    }

    fun setCurrentIndex(index: Int) {
        flowManager.run {
            // If no visit is loaded, an error is logged but the index below is still set.
            visitToJustify.value.let { visit ->
                when (visit) {
                    null -> Logger.e(
                        "SelneDorViewModel",
                        "VisitToJustify is null. CurrentIndex: $index, VisitId: $visitId, AccountName: $accountName"
                    )

                    else -> restoreSelectedOptions(singletonListOf(visit))
                }
            }
            setCurrentIndex(index)
        }
    }
}
