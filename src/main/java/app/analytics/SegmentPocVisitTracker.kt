package app.analytics

import events.AnalyticsOptions
import events.AnalyticsProvider
import events.PlanPocVisitEventBuilderProvider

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
        // h takes the value first and the key second. Null ids are passed through unchanged.
        event.properties.h(pocId, "poc_id")
        val properties = event.properties
        properties.h(visitId, "visit_id")
        properties.h(challengeId, "challenge_id")
        properties.h(pocName, "poc_name")
        // screen_name is fixed to "POC PROFILE" for this event and for "New Request Opened".
        properties.h("POC PROFILE", "screen_name")
        (analytics.client as com.segment.analytics.Analytics).track("History Requested", properties, AnalyticsOptions.create())
    }

    /**
     * See [PocVisitTracker.trackNewRequestOpened]
     */
    override fun trackNewRequestOpened(challengeId: String?, pocId: String?, pocName: String?, visitId: String?) {
        // Same properties as trackHistoryRequested. Only the builder call and the event name
        // differ. The client cast below throws ClassCastException if the client is another type.
        val event = planPocVisitEventBuilderProvider.newRequestOpened()
        event.properties.h(pocId, "poc_id")
        val properties = event.properties
        properties.h(visitId, "visit_id")
        properties.h(challengeId, "challenge_id")
        properties.h(pocName, "poc_name")
        properties.h("POC PROFILE", "screen_name")
        (analytics.client as com.segment.analytics.Analytics).track("New Request Opened", properties, AnalyticsOptions.create())
    }
}
