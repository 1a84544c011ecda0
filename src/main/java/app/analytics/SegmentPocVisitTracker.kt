package app.analytics

import app.analytics4.PayloadUtils as AnalyticsOptions
import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.analytics.provider.PlanPocVisitEventBuilderProvider

/**
 * Implementation of [PocVisitTracker] that uses Segment for tracking analytics events.
 *
 * @property planPocVisitEventBuilderProvider Provider for building POC visit events
 * @property analytics Analytics provider to track events
 */
class SegmentPocVisitTracker(
    val planPocVisitEventBuilderProvider: PlanPocVisitEventBuilderProvider,
    val analytics: AnalyticsProvider,
) : PocVisitTracker {

    /**
     * See [PocVisitTracker.trackHistoryRequested]
     */
    override fun trackHistoryRequested(challengeId: String?, pocId: String?, pocName: String?, visitId: String?) {
        val event = planPocVisitEventBuilderProvider.historyRequested()
        // putValue takes the key first and the value second. Null ids are passed through unchanged.
        event.properties.putValue("poc_id", pocId)
        val properties = event.properties
        properties.putValue("visit_id", visitId)
        properties.putValue("challenge_id", challengeId)
        properties.putValue("poc_name", pocName)
        // screen_name is fixed to "POC PROFILE" for this event and for "New Request Opened".
        properties.putValue("screen_name", "POC PROFILE")
        (analytics.client as com.segment.analytics.Analytics).track("History Requested", properties, AnalyticsOptions.create())
    }

    /**
     * See [PocVisitTracker.trackNewRequestOpened]
     */
    override fun trackNewRequestOpened(challengeId: String?, pocId: String?, pocName: String?, visitId: String?) {
        // Same properties as trackHistoryRequested. Only the builder call and the event name
        // differ. The client cast below throws ClassCastException if the client is another type.
        val event = planPocVisitEventBuilderProvider.newRequestOpened()
        event.properties.putValue("poc_id", pocId)
        val properties = event.properties
        properties.putValue("visit_id", visitId)
        properties.putValue("challenge_id", challengeId)
        properties.putValue("poc_name", pocName)
        properties.putValue("screen_name", "POC PROFILE")
        (analytics.client as com.segment.analytics.Analytics).track("New Request Opened", properties, AnalyticsOptions.create())
    }
}
