/*
 * Contract turning a visit's daily, monthly and pending task lists into counts, given the market
 * type and monthly visibility.
 */
package task.usecases

import app.survey.task.CountAvailableTasksModel
import app.survey.task.DailyCoverageLastVisitsTasks

interface TaskCountsCalculatorContract {
  fun calculateCounts(
      availableTasks: DailyCoverageLastVisitsTasks,
      isAutonomyMarket: Boolean,
      hasVisibleMonthlyTasks: Boolean
  ): CountAvailableTasksModel
}
