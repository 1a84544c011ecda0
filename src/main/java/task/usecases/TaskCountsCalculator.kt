/*
 * Counts the tasks still open in each list. All counts are zero unless the market is autonomy or
 * monthly tasks are visible.
 */
package task.usecases

import app.survey.task.CountAvailableTasksModel
import app.survey.task.DailyCoverageLastVisitsTasks
import app.survey.task.TaskStatus

class TaskCountsCalculator : TaskCountsCalculatorContract {

  override fun calculateCounts(
      availableTasks: DailyCoverageLastVisitsTasks,
      isAutonomyMarket: Boolean,
      hasVisibleMonthlyTasks: Boolean
  ): CountAvailableTasksModel {
    return if (isAutonomyMarket || hasVisibleMonthlyTasks) {
      val dailyTaskCount = availableTasks.dailyTasks.filter {
        // Daily tasks count when available or justified and monthly tasks only when available,
        // while every pending task counts regardless of its status.
        it.taskStatus == TaskStatus.AVAILABLE || it.taskStatus == TaskStatus.JUSTIFIED
      }.size
      val monthlyTaskCount = availableTasks.monthlyCoverageTasks.filter {
        it.taskStatus == TaskStatus.AVAILABLE
      }.size
      val pendingTaskCount = availableTasks.lastVisitsPendingTasks.size

      CountAvailableTasksModel(dailyTaskCount, monthlyTaskCount, pendingTaskCount)
    } else {
      CountAvailableTasksModel(0, 0, 0)
    }
  }
}
