/*
 * Holds the survey screen's answer state and the use cases it calls, and exposes LiveData events
 * for the activity to observe. Helper classes in this package read its public fields directly.
 * InitSubTaskCoroutine fills subTasksLiveData, and UpdateTaskToAnsweredCoroutine posts
 * taskUpdatedEvent or taskUpdateErrorEvent. A save runs saveTaskAnswer, then the analytics calls
 * on IO, then the answered update.
 */
package survey.navigation.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import androidx.lifecycle.viewModelScope
import events.SingleLiveEvent as LiveEvent
import events.SingleLiveEvent
import app.navigation.flow.NavigationFlowManager
import app.survey.task.SurveyQuestionModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import survey.usecases.CheckTaskStatusUseCase
import survey.usecases.DeleteSubTaskAnswerUseCase
import survey.usecases.GetNextQuestionPositionUseCase
import survey.usecases.GetSubTaskListUseCase
import survey.usecases.TaskSubmittableListener
import task.tracking.TaskEventTracker
import task.usecases.ProcessTaskUseCase
import sydevel.TaskData

class SurveyViewModel(
    val surveyData: TaskData,
    val analyticsEvents: TaskEventTracker,
    val savePopupAnswerUseCase: TaskSubmittableListener,
    val getPopupAnswerUseCase: CheckTaskStatusUseCase,
    val fetchSubTasksUseCase: GetSubTaskListUseCase,
    val deleteAnswersUseCase: DeleteSubTaskAnswerUseCase,
    val updateTaskToAnsweredUseCase: ProcessTaskUseCase,
    val getNextSubTaskIndexUseCase: GetNextQuestionPositionUseCase,
    val flowManager: NavigationFlowManager<SurveyQuestionModel>
) : ViewModel() {

    val taskModel = surveyData.taskModel
    /**
     * This is the sub-task id sent with the answered update. A save before it is set sends an
     * empty id.
     */
    var currentSubTaskId = ""
    /**
     * The answer fields are read only when saveTaskAnswer runs. Whatever they hold then goes to
     * analytics.
     */
    var answerText: String? = null
    var answerNote: String? = null
    var answerIndex: Int? = null
    /**
     * This is public so the helper coroutines switch to the same dispatcher as this class.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val progressLiveData = MutableLiveData<Event<Int>>()
    val subTasksLiveData = SingleLiveEvent<List<SurveyQuestionModel>>()
    val taskUpdatedEvent = MutableLiveData<Event<Unit>>()
    val navigateEvent = MutableLiveData<Event<Unit>>()
    val backEvent = MutableLiveData<Event<Unit>>()
    val taskUpdateErrorEvent = MutableLiveData<Event<Unit>>()
    /** Asks SurveyActivity to show the finish dialog, when the last page is passed. */
    val finishDialogEvent = MutableLiveData<Event<Unit>>()
    val finishEvent = LiveEvent<Unit>()

    /**
     * Returns at once. All the work runs in viewModelScope, so it is cancelled if the view model
     * is cleared.
     */
    fun saveTaskAnswer() {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                // Step-completed is tracked on every save, with fixed zeros and nulls in the other
                // slots.
                analyticsEvents.trackTaskStepCompleted(taskModel, null, 0, 0, answerText, answerNote, null)
                // Task-completed is tracked only when answerIndex is non-null, and that index is
                // passed along with it.
                answerIndex?.let { analyticsEvents.trackTaskCompleted(taskModel, it, answerText, answerNote, null, null) }
                // The update runs in a separate viewModelScope coroutine, so the IO block ends
                // without waiting for it. Its outcome arrives only through taskUpdatedEvent or
                // taskUpdateErrorEvent.
                viewModelScope.launch { UpdateTaskToAnsweredCoroutine(this@SurveyViewModel, currentSubTaskId, taskModel.visitId).run() }
            }
        }
    }

}
