/*
 * Holds the state for paging through tasks that need a justification, followed by a confirmation
 * page. getTasksToJustify loads the tasks and the options, then posts both together to
 * tasksToJustifyState, or posts an error to errorState. The page helpers and
 * trackJustificationAnswer read back the last posted data through getCurrentTasks. The use cases
 * and flow manager are public so the activity's callbacks can call them directly.
 */
package app.melrerio.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.navigation.flow.NavigationFlowManager
import app.offline.usecase.BooleanCallback
import app.survey.task.TaskModel
import app.melrerio.usecases.GetJustificationOptionsUseCase
import app.melrerio.usecases.GetTasksToJustifyUseCase
import app.melrerio.usecases.JustificationCallback
import app.melrerio.usecases.MelreRioRequirementChecker
import app.landavia.MelreRioScreenData
import com.priratra.ontap.common.log.Logger
import event.Event
import events.SingleLiveEvent
import tracking.MelreRioEvents
import app.state.EmptyState
import app.state.SuccessState

class MelreRioViewModel(
    val accountId: String,
    val visitId: String,
    val pocIndex: Int,
    val pocName: String,
    val challengeId: String,
    val updateOpenVisitJustificationsToAvailableUseCase: JustificationCallback,
    val setMelreRioFlagStatusUseCase: BooleanCallback,
    val getTasksToJustifyUseCase: GetTasksToJustifyUseCase,
    val getJustificationOptionsUseCase: GetJustificationOptionsUseCase,
    val saveAllJustificationsAnswersUseCase: MelreRioRequirementChecker,
    val analyticsEvents: MelreRioEvents,
    val flowManager: NavigationFlowManager<TaskModel>
) : ViewModel() {

    /**
     * Starts true, and saveJustificationContinuation overwrites it with the checker's result; that
     * function logs false as a save error.
     */
    var justificationsSaved = true
    /**
     * Posted with true whenever either load does not return SuccessState.
     */
    val errorState = MutableLiveData<Event<Boolean>>()
    val tasksToJustifyState = SingleLiveEvent<MelreRioScreenData>()

    suspend fun getTasksToJustify(accountId: String, visitId: String) {
        // Both results are awaited in turn before deciding, so the options call runs even when the
        // tasks call has failed.
        val tasksToJustifyResult = getTasksToJustifyUseCase(visitId)
        val justificationOptionsResult = getJustificationOptionsUseCase()
        when {
            justificationOptionsResult is SuccessState && tasksToJustifyResult is SuccessState -> {
                tasksToJustifyState.postValue(
                    MelreRioScreenData(
                        tasksToJustify = tasksToJustifyResult.result.melreRioList,
                        justificationOptions = justificationOptionsResult.result
                    )
                )
            }

            else -> {
                // The two flags only show whether each result was EmptyState; any other failing
                // state logs false.
                Logger.e("MelreRioViewModel", "Error getting tasks to justify. AccountId: $accountId, VisitId: $visitId, justificationOptions is Empty: ${justificationOptionsResult is EmptyState}, tasksToJustify is Empty: ${tasksToJustifyResult is EmptyState}")
                errorState.postValue(Event(true))
            }
        }
    }

    /**
     * Null until a successful load has been posted and applied.
     */
    fun getCurrentTasks() = tasksToJustifyState.value?.tasksToJustify

    /**
     * With three tasks, the confirmation page is 4; this is false while no tasks are loaded.
     */
    fun isConfirmationPage(currentPage: Int) =
        getCurrentTasks()?.let { currentPage == (it.size + 1) } ?: false

    fun trackJustificationAnswer(currentPage: Int) {
        val justificationType = if (isConfirmationPage(currentPage)) {
            MelreRioType.CONFIRMATION
        } else MelreRioType.JUSTIFICATION
        val taskList = getCurrentTasks()
        taskList?.let {
            // Out-of-range pages, such as confirmation page 4 with three tasks, report the last
            // task's data.
            val task = if (currentPage in it.indices) it[currentPage] else it.last()
            analyticsEvents.trackStepCompleted(
                justification = if (isConfirmationPage(currentPage)) "" else task.justification,
                openTasks = it.size,
                pocId = accountId,
                visitId = visitId,
                taskId = task.id,
                taskLabel = task.name,
                taskCategory = task.category.formattedName,
                taskType = task.taskType.formattedName,
                templateId = task.templateId.ifEmpty { null },
                stepNumber = currentPage,
                stepType = justificationType.type,
                pocName = pocName,
                challengeId = challengeId
            )
        }
    }
}
