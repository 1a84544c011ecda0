/*
 * Holds the use case, tracker and LiveData outputs, and hands each suspend action to a new helper
 * given this view model, which reads the dependencies and dispatcher from it and posts results
 * back into its LiveData.
 */
package app.galribex.endvisit

import app.listeners.CancelListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.poc.analytics.VisitTracker
import app.visit2.VisitModel
import app.survey.task.CountSummaryTasksModel
import com.priratra.ontap.common.log.ILogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import task.usecases.TaskSummaryUseCase

class EndVisitBottomSheetViewModel(
    val countSummaryTasksModelUseCase: TaskSummaryUseCase,
    val endVisitAnalyticsEvents: VisitTracker,
    val logger: ILogger
) : ViewModel() {

    /**
     * Shared by all three helpers; their work runs off the main thread, hence postValue.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    var cancelListener: CancelListener? = null

    var visitModel: VisitModel? = null

    val timerFinished = MutableLiveData<Unit>()
    val tasksModelLiveData = MutableLiveData<CountSummaryTasksModel>()

    suspend fun loadTasksModel(visitId: String) = LoadTasksModel(this, visitId).load()

    suspend fun visitSummaryDisplayed(visitId: String, visitModel: VisitModel) =
        VisitSummaryDisplayed(this, visitId, visitModel).track()

    suspend fun startTimer() = EndVisitTimer(this).start()

}
