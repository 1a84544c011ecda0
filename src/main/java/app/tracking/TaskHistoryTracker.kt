/*
 * Sends task history analytics to Segment: the history counts and the detail view start from
 * registry property sets, while the tab selection builds a Properties of its own.
 */
package app.tracking

import app.analytics4.AnalyticsFactory
import app.analytics4.PayloadUtils
import app.factory3.FactoryRegistry

/** Sends the task history screen's counts and the task detail views to Segment. */
class TaskHistoryTracker(
    private val analytics: AnalyticsFactory,
    private val factories: FactoryRegistry
) : TaskHistoryReporter {

    /**
     * All four counts go as Long; the total is sent as given, not summed from the other three, so
     * 10 total with 3, 4 and 2 is sent as is.
     */
    override fun trackTaskHistory(totalTasks: Int, openTasks: Int, effectiveTasks: Int, nonEffectiveTasks: Int) {
        val properties = factories.createFactoryQ().properties
        properties.putValue("total_tasks", totalTasks.toLong())
        properties.putValue("open_tasks", openTasks.toLong())
        properties.putValue("effective_tasks", effectiveTasks.toLong())
        properties.putValue("non_effective_tasks", nonEffectiveTasks.toLong())
        analytics.analytics.track("Task History Viewed", properties, PayloadUtils.defaultOptions())
    }

    /**
     * accountsCount goes as Long beside the task name.
     */
    override fun trackTaskDetail(accountsCount: Int, taskName: String) {
        val properties = factories.createFactoryY().properties
        properties.putValue("accounts_count", accountsCount.toLong())
        properties.putValue("task_name", taskName)
        analytics.analytics.track("Task Detail Viewed", properties, PayloadUtils.defaultOptions())
    }

    /**
     * Unlike the other two methods, this starts from a new, empty Properties, so it carries only
     * the tab label and position.
     */
    override fun trackTabSelected(position: Int, tabTitle: String) {
        val properties = com.segment.analytics.Properties()
        properties.putValue("tab_label", tabTitle)
        properties.putValue("tab_position", position.toLong())
        analytics.analytics.track("Tab Interaction", properties, PayloadUtils.defaultOptions())
    }
}
