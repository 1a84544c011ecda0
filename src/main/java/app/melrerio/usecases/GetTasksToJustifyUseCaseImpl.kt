/*
 * Collects a visit's tasks to justify. The query covers every category except the volume-coverage
 * subtypes and uses a date string for the start of today. The count from clearTasks is paired with
 * the returned tasks in MelreRioInfo. An empty task list gives EmptyState instead.
 */
package app.melrerio.usecases

import app.survey.task.TaskCategory
import app.landavia.MelreRioInfo
import app.tasks2.TaskLocalDataSource
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState

class GetTasksToJustifyUseCaseImpl(
    private val taskRepository: TaskLocalDataSource
) : GetTasksToJustifyUseCase {

  override suspend operator fun invoke(visitId: String): RoomStateResult<MelreRioInfo> {
    val taskCount = taskRepository.clearTasks(visitId)
    val categories = TaskCategory.values().subtract(
        TaskCategory.volumeCoverageSubTypes.toSet()
    ).toList()

    val today = LocalDate.now().atTime(0, 0, 0)
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    val zoneId = ZoneId.systemDefault()
    val utcOffset = ZoneOffset.UTC
    // Local midnight is shifted to UTC before formatting, so the literal Z suffix matches. At
    // UTC+2 it formats as 22:00:00.000Z of the previous day.
    val date =
        formatter.format(today.atZone(zoneId).withZoneSameInstant(utcOffset).toLocalDateTime())

    val tasks = taskRepository.syncTaskAnswers(visitId, date, categories)

    return if (tasks.isEmpty()) {
      EmptyState()
    } else {
      SuccessState(MelreRioInfo(taskCount, tasks))
    }

  }
}
