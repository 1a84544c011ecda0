package app.poc.analytics

import app.quaterix.factory.AnalyticsProvider
import app.quaterix.factory.PlanPocVisitEventBuilderProvider
import app.quaterix.factory.PlanPocVisitEventOptions

class PocDetailsTrackerImpl(
    private val eventBuilderProvider: PlanPocVisitEventBuilderProvider,
    private val analyticsClient: AnalyticsProvider,
) : PocDetailsTracker {

    override fun trackFeatureClicked(challengeId: String, visitId: String, buttonName: String) {
        val properties = eventBuilderProvider.featureClicked().properties.apply {
            // The screen name is a fragment class name held as a literal, so renaming the class
            // leaves it unchanged.
            h("GalriBexDetailsRevampFragment", "screen_name")
            h(challengeId, "challenge_id")
            h(visitId, "visit_id")
            h(buttonName, "button_name")
        }
        (analyticsClient.analytics as com.segment.analytics.b_2).g(
            "POC Details Feature Clicked",
            properties,
            PlanPocVisitEventOptions.defaultOptions(),
        )
    }
}
