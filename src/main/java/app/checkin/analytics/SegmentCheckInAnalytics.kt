/*
 * Implements CheckInAnalytics by filling the properties of the builder from
 * planPocVisitEventBuilderProvider with visit, account, position, task and coins values. It then
 * sends them as a "Visit Started" event through the client that segmentProvider returns. Every
 * value comes from the arguments or the visit, so the method does no lookups of its own.
 */
package app.checkin.analytics

import app.visit2.VisitModel
import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.analytics4.PayloadUtils as OrderDetailsEvent
import app.analytics.provider.PlanPocVisitEventBuilderProvider
import source.CheckInSource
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
        visitInitPosition: Long?,
        totalTasksAnswered: Int,
        isReopenVisit: Boolean,
        model: CheckInCoinsAnalyticsModel,
    ) {
        // All putValue calls below write into this builder's properties, and the same properties
        // object is what gets tracked.
        val analyticsBuilders =
            planPocVisitEventBuilderProvider.visitEventBuilder

        analyticsBuilders.properties.putValue(
            "is_gps_compliant",
            visit.isGPSCompliant,
        )
        analyticsBuilders.properties.putValue("is_reopen_visit", isReopenVisit)
        analyticsBuilders.properties.putValue(
            "has_open_tasks_from_previous_visit",
            visit.hasOpenTasksFromPreviousVisit,
        )
        analyticsBuilders.properties.putValue("poc_id", visit.accountId)
        analyticsBuilders.properties.putValue("screen_name", checkInSource.toScreenName())
        // When account is null, both poc_name and challenge_id are put as null.
        analyticsBuilders.properties.putValue("poc_name", visit.account?.name)
        analyticsBuilders.properties.putValue("challenge_id", visit.account?.challengeId)
        analyticsBuilders.properties.putValue("visit_id", visit.visitId)
        // This may be null, since the position arrives as a nullable Long.
        analyticsBuilders.properties.putValue("visit_original_position", visitInitPosition)
        analyticsBuilders.properties.putValue("visit_status", statusBeforeCheckIn.visitStatusToAnalytics)
        // The counts are widened to Long before being stored, for example 7 tasks becomes 7L.
        analyticsBuilders.properties.putValue("total_tasks", visit.countTotalTasks.toLong())
        analyticsBuilders.properties.putValue("completed_tasks", totalTasksAnswered.toLong())
        analyticsBuilders.properties.putValue("visit_type", visit.type.visitTypeToAnalytics)
        analyticsBuilders.properties.putValue("total_red_flags", visit.redFlagsCounter.toLong())
        // Coins values pass through unchanged, so a null task list yields false here and null in
        // total_no_coins_tasks.
        analyticsBuilders.properties.putValue("no_coins_tasks", model.noCoinsTask)
        analyticsBuilders.properties.putValue(
            "total_no_coins_tasks",
            model.totalTasksWithoutCoins?.toLong(),
        )

        // The third argument is a fresh value from OrderDetailsEvent.create() on each call.
        segmentProvider.getClient().track(
            "Visit Started",
            analyticsBuilders.properties,
            OrderDetailsEvent.create(),
        )
    }
}
