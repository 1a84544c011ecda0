package app.checkin.analytics

import app.visit2.VisitModel
import events.AnalyticsProvider
import events.OrderDetailsEvent
import events.PlanPocVisitEventBuilderProvider
import checkin.CheckInSource
import status.VisitStatus

class SegmentCheckInAnalytics(
    private val planPocVisitEventBuilderProvider:
        PlanPocVisitEventBuilderProvider,
    private val segmentProvider: AnalyticsProvider,
) : CheckInAnalytics {

    override fun trackVisitStarted(
        visit: VisitModel,
        statusBeforeCheckIn: VisitStatus,
        checkInSource: CheckInSource,
        visitInitPosition: Long,
        totalTasksAnswered: Int,
        isReopenVisit: Boolean,
        model: CheckInCoinsAnalyticsModel,
    ) {
        // Every property below must be set before the track call sends them.
        val analyticsBuilders =
            planPocVisitEventBuilderProvider.visitEventBuilder

        analyticsBuilders.properties.h(
            visit.isGPSCompliant,
            "is_gps_compliant",
        )
        analyticsBuilders.properties.h(isReopenVisit, "is_reopen_visit")
        analyticsBuilders.properties.h(
            visit.hasOpenTasksFromPreviousVisit,
            "has_open_tasks_from_previous_visit",
        )
        // These string keys are the reported property names, so renaming one changes the event.
        analyticsBuilders.properties.h(visit.accountId, "poc_id")
        analyticsBuilders.properties.h(checkInSource.toScreenName(), "screen_name")
        // poc_name, challenge_id and total_no_coins_tasks may be null.
        analyticsBuilders.properties.h(visit.account?.name, "poc_name")
        analyticsBuilders.properties.h(visit.account?.challengeId, "challenge_id")
        analyticsBuilders.properties.h(visit.visitId, "visit_id")
        analyticsBuilders.properties.h(visitInitPosition, "visit_original_position")
        // The status before check-in is reported, not the new one.
        analyticsBuilders.properties.h(statusBeforeCheckIn.visitStatusToAnalytics, "visit_status")
        analyticsBuilders.properties.h(visit.countTotalTasks.toLong(), "total_tasks")
        // This is 0 when the count could not be read.
        analyticsBuilders.properties.h(totalTasksAnswered.toLong(), "completed_tasks")
        analyticsBuilders.properties.h(visit.type.visitTypeToAnalytics, "visit_type")
        analyticsBuilders.properties.h(visit.redFlagsCounter.toLong(), "total_red_flags")
        analyticsBuilders.properties.h(model.noCoinsTask, "no_coins_tasks")
        analyticsBuilders.properties.h(
            model.totalTasksWithoutCoins?.toLong(),
            "total_no_coins_tasks",
        )

        // Must stay last, since the event carries the properties as set above.
        segmentProvider.getClient().track(
            "Visit Started",
            analyticsBuilders.properties,
            OrderDetailsEvent.create(),
        )
    }
}
