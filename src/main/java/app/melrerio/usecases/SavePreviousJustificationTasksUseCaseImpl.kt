/*
 * Copies the stored justifications for a visit onto that visit's tasks, then saves those tasks
 * back. It returns early when there are no justifications. When deleteTaskById yields no tasks, it
 * logs the visit and account IDs and then returns.
 */
package app.melrerio.usecases

import app.alnora.MelreRioRepository
import app.tasks2.TaskLocalDataSource
import com.priratra.ontap.common.log.Logger

internal class SavePreviousJustificationTasksUseCaseImpl(
    private val melreRioRepository: MelreRioRepository,
    private val taskRepository: TaskLocalDataSource
) : SavePreviousJustificationTasksUseCase {

  override suspend fun savePreviousJustifications(visitId: String, accountId: String) {
    val tasksJustifications = melreRioRepository.getJustificationsForVisit(visitId)
    if (tasksJustifications.isEmpty()) {
      return
    }
    val tasks = taskRepository.deleteTaskById(visitId)
    if (tasks.isEmpty()) {
      Logger.e(
          "SavePreviousJustificationTasksFromVisitUseCaseImpl",
          "Task list is empty. VisitId: $visitId, AccountId: $accountId"
      )
      return
    }
    // Justifications whose ID matches no task are dropped, so only matched tasks are saved.
    taskRepository.saveTasks(tasksJustifications.map { justification ->
      tasks.find { it.id == justification.id }?.also {
        it.previousJustification = justification.justification
      }
    }.filterNotNull())
  }
}
