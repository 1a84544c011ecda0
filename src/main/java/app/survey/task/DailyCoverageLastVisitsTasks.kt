/*
 * Bundles four task lists: two fixed TaskModel lists and two mutable lists that start empty and
 * can be assigned after construction.
 */
package app.survey.task

import app.coverage.CoverageTaskModel
import app.taskhistory4.ItemTaskHistoryModel

data class DailyCoverageLastVisitsTasksList(
    val dailyTasks: List<TaskModel>,
    val monthlyCoverageTasks: List<TaskModel>,
    var lastVisitsPendingTasks: List<ItemTaskHistoryModel> = emptyList(),
    var coverageTasks: List<CoverageTaskModel> = emptyList(),
) {
    /**
     * Prints every element of all four lists, so the output grows with the list sizes.
     */
    override fun toString(): String =
        "DailyCoverageLastVisitsTasksList(dailyTasks=$dailyTasks, monthlyCoverageTasks=$monthlyCoverageTasks, lastVisitsPendingTasks=$lastVisitsPendingTasks, coverageTasks=$coverageTasks)"
}

/** The name the task list and use cases give these lists. */
typealias DailyCoverageLastVisitsTasks = DailyCoverageLastVisitsTasksList
