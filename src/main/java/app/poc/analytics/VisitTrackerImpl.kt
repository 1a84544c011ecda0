package app.poc.analytics

import app.endvisit.factory.EndVisitAnalyticsProvider
import app.endvisit.factory.EndVisitEventBuilderProvider
import app.endvisit.factory.EndVisitEventOptions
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
        // Sent as "Visit Summary Viewed" with the end-visit default options.
        val properties = endVisitEventBuilderProvider.visitSummaryViewed().properties.apply {
            h(visit.accountId, "poc_id")
            h(visit.visitId, "visit_id")
            h(visitDuration, "visit_duration")
            // Counts are converted with toLong, so every numeric property is a Long, like
            // visit_duration.
            h(tasksCount.doneTasks.toLong(), "completed_tasks")
            h(tasksCount.allTasks.toLong(), "total_tasks")
        }
        (analyticsClient.analytics as com.segment.analytics.b_2).g(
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
        // Sent as "Visit Completed"; ids and visit fields always come from visit, the rest may be
        // null.
        val properties = endVisitEventBuilderProvider.visitCompleted().properties.apply {
            h(visit.accountId, "poc_id")
            h(visit.visitId, "visit_id")
            h(screenName, "screen_name")
            h(visit.isGPSCompliant, "is_gps_compliant")
            h(isReopenVisit, "is_reopen_visit")
            h(isSuggestedSequence, "is_suggested_sequence")
            h(hasJustifiedTasks, "has_justified_tasks")
            // A null tasksCount gives null for both completed_tasks and total_tasks, not zero.
            h(tasksCount?.doneTasks?.toLong(), "completed_tasks")
            h(tasksCount?.allTasks?.toLong(), "total_tasks")
            // The visit type goes through visitTypeToAnalytics rather than being passed raw.
            h(visit.type.visitTypeToAnalytics, "visit_type")
            h(visit.redFlagsCounter.toLong(), "total_red_flags")
            // A null coverageTasksCount likewise gives null for both coverage counts.
            h(coverageTasksCount?.allTasks?.toLong(), "total_coverage_tasks")
            h(coverageTasksCount?.doneTasks?.toLong(), "completed_coverage_tasks")
        }
        (analyticsClient.analytics as com.segment.analytics.b_2).g(
            "Visit Completed",
            properties,
            EndVisitEventOptions.defaultOptions(),
        )
    }
}
