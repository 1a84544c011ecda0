/*
 * Reports task-history details by filling the properties of an event obtained from the component
 * factory and sending them as one Segment track call. The screen name, the visit and account
 * identifiers, the status and type converted through their analytics mappings, and the task counts
 * all go into that single properties object. That object is then passed to track with the default
 * options. No state is kept between calls.
 */
package app.analytics.tracking

import app.factory2.ComponentFactory
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import app.analytics4.PayloadUtils.defaultOptions as segmentOptions
import app.visit2.VisitModel
import com.segment.analytics.Analytics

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
        event.properties.putValue("screen_name", screenName)
        with(event.properties) {
            putValue("poc_id", visit.accountId)
            // The account is nullable, so poc_name and challenge_id are put as null when the visit
            // has no account.
            putValue("poc_name", visit.account?.name)
            putValue("challenge_id", visit.account?.challengeId)
            putValue("visit_id", visit.visitId)
            putValue("visit_status", visit.status.visitStatusToAnalytics)
            putValue("visit_type", visit.type.visitTypeToAnalytics)
            // Counts are widened to Long before being handed to putValue; the boolean flag goes in
            // unchanged.
            putValue("total_tasks", totalTasks.toLong())
            putValue("valid_tasks", validTasks.toLong())
            putValue("invalid_tasks", invalidTasks.toLong())
            putValue("open_tasks", openTasks.toLong())
            putValue("no_coins_tasks", noCoinsTasks)
            putValue("total_no_coins_tasks", totalNoCoinsTasks.toLong())
            (analytics.segment as Analytics).track("Task History Details Clicked", this, segmentOptions())
        }
    }
}
