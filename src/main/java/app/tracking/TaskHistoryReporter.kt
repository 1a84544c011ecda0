package app.tracking

/**
 * Analytics of the rep's task history and its task detail.
 */
interface TaskHistoryReporter {
    fun trackTaskHistory(totalTasks: Int, openTasks: Int, effectiveTasks: Int, nonEffectiveTasks: Int)

    fun trackTaskDetail(accountsCount: Int, taskName: String)

    fun trackTabSelected(position: Int, tabTitle: String)
}
