/*
 * Reads the current visit from the view model and logs an error and stops if the visit, its
 * visitId or its accountId is null. Otherwise it saves previous justifications for that visit and
 * account, then marks the tasks as loaded.
 */
package app.tasks.list

import com.priratra.ontap.common.log.Logger
import kotlinx.coroutines.CoroutineScope

class DeletePreviousTasksJustificationsCoroutine(private val viewModel: TaskViewModel) {

    suspend fun run(scope: CoroutineScope) {
        val visit = viewModel.visitLiveData.value
        if (visit == null) {
            Logger.e("TaskViewModel", "VisitModel is null")
            return
        }
        val visitId = visit.visitId
        if (visitId == null) {
            Logger.e("TaskViewModel", "VisitId is null. VisitModelId: ${visit.id}")
            return
        }
        val accountId = visit.accountId
        if (accountId == null) {
            Logger.e("TaskViewModel", "AccountId is null. VisitId: ${visit.visitId}")
            return
        }

        viewModel.savePreviousJustificationOnTasksFromVisitUseCase.savePreviousJustifications(visitId, accountId)
        // This runs only after the save call returns; the three early returns above leave the
        // loaded state unchanged.
        viewModel.updateTasksLoadedState(true)
    }
}
