/*
 * Gathers task counts for a visit and packages them with account details as MelreRioData. Both
 * counts come from the task data source, but only when the visit model has both an account ID and
 * a visit ID. If either is missing, that ID is logged and both counts stay zero. Stored
 * justifications are deleted whenever a visit ID exists, even without an account ID. The result is
 * EmptyState if that deletion reports more than zero or nothing needs justifying.
 */
package app.melrerio.usecases

import app.survey.task.TaskCategory
import app.alnora.MelreRioRepository
import app.landavia.MelreRioData
import app.tasks2.TaskLocalDataSource
import app.visit2.VisitModel
import com.priratra.ontap.common.log.Logger
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState

internal class GetMelreRioDataUseCaseImpl(
    private val melreRioRepository: MelreRioRepository,
    private val taskRepository: TaskLocalDataSource
) : GetMelreRioDataUseCase {

  override suspend fun loadMelreRioData(visitModel: VisitModel): RoomStateResult<MelreRioData> {
    var taskToJustifyCountPerAccount = 0
    var taskCount = 0
    val accountId = visitModel.accountId
    if (accountId != null) {
      visitModel.visitId?.let { visitId ->
        taskCount = taskRepository.clearTasks(visitId)
        // Counts tasks in every TaskCategory except the volume-coverage subtypes.
        taskToJustifyCountPerAccount = taskRepository.countTasksToJustify(
            visitId,
            TaskCategory.values().subtract(TaskCategory.volumeCoverageSubTypes.toSet()).toList()
        )
      } ?: Logger.e(
          "GetMelreRioDataUseCaseImpl",
          "VisitId is null. AccountId: $accountId"
      )
    } else {
      Logger.e("GetMelreRioDataUseCaseImpl", "AccountId is null. VisitModelId: ${visitModel.id}")
    }

    val justificationsDeleted = visitModel.visitId?.let {
      melreRioRepository.deleteJustificationsForVisit(it)
    } ?: 0

    // Example: two deletions give EmptyState even when five tasks are open.
    if (justificationsDeleted > 0 || taskToJustifyCountPerAccount == 0) {
      return EmptyState()
    }

    val melreRioData = MelreRioData(
        totalTasks = taskCount,
        openTasks = taskToJustifyCountPerAccount,
        visitId = visitModel.visitId,
        accountId = visitModel.accountId,
        pocName = visitModel.account?.name ?: "",
        challengeId = visitModel.account?.challengeId ?: ""
    )

    return SuccessState(melreRioData)
  }
}
