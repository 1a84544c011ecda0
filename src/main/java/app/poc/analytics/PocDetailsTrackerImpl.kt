/*
 * Records POC details feature clicks in Segment. It fills the featureClicked builder's properties
 * with a fixed screen name plus the given challenge, visit and button values, then tracks the
 * event through the provider's Analytics instance with the default options.
 */
package app.poc.analytics

import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.analytics.provider.PlanPocVisitEventBuilderProvider
import app.analytics4.PayloadUtils as PlanPocVisitEventOptions

class PocDetailsTrackerImpl(
    private val eventBuilderProvider: PlanPocVisitEventBuilderProvider,
    private val analyticsClient: AnalyticsProvider,
) : PocDetailsTracker {

    override fun trackFeatureClicked(challengeId: String, visitId: String, buttonName: String) {
        val properties = eventBuilderProvider.featureClicked().properties.apply {
            // The screen name is a fixed string and is not derived from the caller.
            putValue("screen_name", "GalriBexDetailsRevampFragment")
            putValue("challenge_id", challengeId)
            putValue("visit_id", visitId)
            putValue("button_name", buttonName)
        }
        (analyticsClient.analytics as com.segment.analytics.Analytics).track(
            "POC Details Feature Clicked",
            properties,
            PlanPocVisitEventOptions.defaultOptions(),
        )
    }
}
