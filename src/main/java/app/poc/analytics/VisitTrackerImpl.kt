/*
 * Sends end-of-visit analytics to Segment. Each method fills its EndVisitEventBuilderProvider
 * builder's properties from the visit and the task counts, then tracks a named event through the
 * provider's Analytics instance with the default options. The two methods share no state.
 */
package app.poc.analytics

import app.analytics4.AnalyticsFactory as EndVisitAnalyticsProvider
import app.endvisit.factory.EndVisitEventBuilderProvider
import app.analytics4.PayloadUtils as EndVisitEventOptions
import app.survey.task.CountSummaryTasksModel
import app.visit2.VisitModel

class VisitTrackerImpl(
    private val analyticsClient: EndVisitAnalyticsProvider,
    private val endVisitEventBuilderProvider: EndVisitEventBuilderProvider,
) : VisitTracker {

    override fun trackVisitSummaryViewed(
        visit: VisitModel,
        tasksCount: CountSummaryTasksModel,
        visitDuration: Long,
    ) {
        val properties = endVisitEventBuilderProvider.visitSummaryViewed().properties.apply {
            putValue("poc_id", visit.accountId)
            putValue("visit_id", visit.visitId)
            // visitDuration is sent exactly as given, with no unit conversion.
            putValue("visit_duration", visitDuration)
            // Counts are widened to Long before they are put. For example, 3 done out of 5 tasks
            // sends completed_tasks 3 and total_tasks 5.
            putValue("completed_tasks", tasksCount.doneTasks.toLong())
            putValue("total_tasks", tasksCount.allTasks.toLong())
        }
        (analyticsClient.analytics as com.segment.analytics.Analytics).track(
            "Visit Summary Viewed",
            properties,
            EndVisitEventOptions.defaultOptions(),
        )
    }

    override fun trackVisitCompleted(
        visit: VisitModel,
        screenName: String?,
        hasJustifiedTasks: Boolean?,
        tasksCount: CountSummaryTasksModel?,
        coverageTasksCount: CountSummaryTasksModel?,
        isSuggestedSequence: Boolean?,
        isReopenVisit: Boolean?,
    ) {
        val properties = endVisitEventBuilderProvider.visitCompleted().properties.apply {
            putValue("poc_id", visit.accountId)
            putValue("visit_id", visit.visitId)
            putValue("screen_name", screenName)
            putValue("is_gps_compliant", visit.isGPSCompliant)
            putValue("is_reopen_visit", isReopenVisit)
            putValue("is_suggested_sequence", isSuggestedSequence)
            putValue("has_justified_tasks", hasJustifiedTasks)
            // Safe calls keep a null tasksCount from throwing, and both task fields then get null;
            // coverageTasksCount below is handled the same way.
            putValue("completed_tasks", tasksCount?.doneTasks?.toLong())
            putValue("total_tasks", tasksCount?.allTasks?.toLong())
            // visit.type and redFlagsCounter are read without null checks, unlike the optional
            // parameters; the red flag count is widened to Long.
            putValue("visit_type", visit.type.visitTypeToAnalytics)
            putValue("total_red_flags", visit.redFlagsCounter.toLong())
            putValue("total_coverage_tasks", coverageTasksCount?.allTasks?.toLong())
            putValue("completed_coverage_tasks", coverageTasksCount?.doneTasks?.toLong())
        }
        (analyticsClient.analytics as com.segment.analytics.Analytics).track(
            "Visit Completed",
            properties,
            EndVisitEventOptions.defaultOptions(),
        )
    }
}
