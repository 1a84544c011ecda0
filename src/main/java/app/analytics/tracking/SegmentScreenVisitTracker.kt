package app.analytics.tracking

import app.factory2.ComponentFactory
import app.factory2.PocsWithoutOrdersEventBuilderProvider
import app.factory2.segmentOptions
import app.visit2.VisitModel
import com.segment.analytics.b_2

class SegmentScreenVisitTracker(
    private val provider: ComponentFactory,
    private val analytics: PocsWithoutOrdersEventBuilderProvider,
) : ScreenVisitTracker {

    override fun trackTaskHistory(
        screenName: String,
        visit: VisitModel,
        openTasks: Int,
        validTasks: Int,
        invalidTasks: Int,
        totalTasks: Int,
        noCoinsTasks: Boolean,
        totalNoCoinsTasks: Int
    ) {
        val event = provider.provideInput()
        // screen_name is set on the same properties object the with block uses below.
        event.properties.h(screenName, "screen_name")
        with(event.properties) {
            h(visit.accountId, "poc_id")
            // account is nullable, so poc_name and challenge_id may be passed as null.
            h(visit.account?.name, "poc_name")
            h(visit.account?.challengeId, "challenge_id")
            h(visit.visitId, "visit_id")
            h(visit.status.visitStatusToAnalytics, "visit_status")
            h(visit.type.visitTypeToAnalytics, "visit_type")
            // Counts are widened to Long before being handed to h; the boolean flag goes in
            // unchanged.
            h(totalTasks.toLong(), "total_tasks")
            h(validTasks.toLong(), "valid_tasks")
            h(invalidTasks.toLong(), "invalid_tasks")
            h(openTasks.toLong(), "open_tasks")
            h(noCoinsTasks, "no_coins_tasks")
            h(totalNoCoinsTasks.toLong(), "total_no_coins_tasks")
            (analytics.segment as b_2).g("Task History Details Clicked", this, segmentOptions())
        }
    }
}
