/*
 * Loads a visit's subtask statuses and fills in the photo subtask count for multiple image
 * recognition tasks. It then splits the result into daily tasks sorted by order and monthly
 * coverage tasks. Monthly tasks are kept only when the visibility flag is on, and an empty visit
 * yields EmptyState.
 */
package task.usecases

import app.survey.datasource.SurveyQuestionDataSource
import flags.ToggleFlag
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState
import app.survey.task.DailyCoverageLastVisitsTasks
import app.survey.task.TaskCategory
import app.survey.task.TaskModel
import app.survey.task.TaskType

// The task's photo subtask count, as the data source counts it; none counts as zero.
private suspend fun SurveyQuestionDataSource.getPhotoSubtaskCount(taskId: String) = countPhotoSubTasks(taskId) ?: 0

class GetTasksFromVisitUseCaseImpl(
  private val taskDataSource: SurveyQuestionDataSource,
  private val monthlyTasksVisibilityFeatureFlag: ToggleFlag,
) : GetTasksFromVisitUseCase {

  override suspend operator fun invoke(
    visitId: String
  ): RoomStateResult<DailyCoverageLastVisitsTasks> {

    return taskDataSource.getSubTaskStatus(visitId)
      .map { task ->
        when (task.taskType) {
          TaskType.IMAGE_RECOGNITION_MULTIPLE -> {
            // Sets the count on the task object itself before passing it on; other task types keep
            // whatever count they already had.
            task.photoSubtaskCount = taskDataSource.getPhotoSubtaskCount(task.id)
            task
          }

          else -> task
        }
      }
      .let { tasks ->
        if (tasks.isEmpty()) {
          // let is inline, so this return leaves invoke itself.
          return EmptyState()
        }

        val dailyTasks = tasks.filterNot {
          TaskCategory.volumeCoverageSubTypes.contains(it.subType)
        }

        val filteredDailyTasks = ArrayList(dailyTasks)

        if (filteredDailyTasks.size > 1) {
          filteredDailyTasks.sortWith(ByOrderComparator())
        }

        val monthlyTasksList = ArrayList<TaskModel>()

        // With the flag off, volume coverage tasks are dropped from both lists.
        if (monthlyTasksVisibilityFeatureFlag.isEnabled) {
          val monthlyTasks = tasks.filter {
            TaskCategory.volumeCoverageSubTypes.contains(it.subType)
          }
          monthlyTasksList.addAll(monthlyTasks)
        }

        return SuccessState(
          result = DailyCoverageLastVisitsTasks(
            dailyTasks = filteredDailyTasks,
            monthlyCoverageTasks = monthlyTasksList,
          )
        )
      }

  }
}
