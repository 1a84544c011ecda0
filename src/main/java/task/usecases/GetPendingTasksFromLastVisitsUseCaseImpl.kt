/*
 * Builds the list of open tasks for a visit from its first subtask. Each task's justification key
 * is swapped for its description, and the list is sorted with the newest executed date first.
 * Nothing is returned on the first day of a month, or when the visit has no subtask or no open
 * tasks.
 */
package task.usecases

import app.survey.datasource.SurveyQuestionDataSource
import java.time.LocalDate
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState
import app.taskhistory4.ItemTaskHistoryModel
import app.alnora.MelreRioSyncRepository
import app.alnora.MelreRioSyncRepositoryImpl

class GetPendingTasksFromLastVisitsUseCaseImpl(
  private val taskDataSource: SurveyQuestionDataSource,
  melreRioOptionRepository: MelreRioSyncRepositoryImpl,
) : PendingTasksFromLastVisitsUseCase{

  private val justificationOptions: MelreRioSyncRepository =
    melreRioOptionRepository

  override suspend operator fun invoke(
    visitId: String
  ): RoomStateResult<List<ItemTaskHistoryModel>> {
    val today = LocalDate.now()

    // On the first of a month, yesterday falls in the previous month: March 1 minus one day is
    // February 28, so the result is empty.
    if (today.minusDays(1).monthValue != today.monthValue) {
      return EmptyState()
    }

    val tasks = mutableListOf<ItemTaskHistoryModel>()
    val justification = justificationOptions.getPendingAnswers()
      .associate { it.key to it.description }

    val subTask = taskDataSource.getSubTask(visitId).firstOrNull()

    subTask?.let { subTaskModel ->
      val openTasks: List<ItemTaskHistoryModel> = subTaskModel.openTasks.map {
        // A key with no matching option becomes an empty string.
        it.copy(justification = justification.getOrDefault(it.justification, ""))
      }
      tasks.addAll(openTasks)
      if (tasks.size > 1) {
        tasks.sortWith(ByExecutedDateComparator())
      }
    }

    return if (tasks.isEmpty()) {
      EmptyState()
    } else {
      SuccessState(result = tasks)
    }
  }

  internal class ByExecutedDateComparator : Comparator<ItemTaskHistoryModel> {
    override fun compare(first: ItemTaskHistoryModel, second: ItemTaskHistoryModel): Int =
      compareValues(second.executedDate, first.executedDate)
  }

}
