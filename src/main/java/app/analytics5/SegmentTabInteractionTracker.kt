package app.analytics5

import app.factory.AnalyticsClientProvider
import app.factory.EventProperties
import app.factory.ModelFactory
import app.options.EventOptions
import com.segment.analytics.Analytics as b_2

class SegmentTabInteractionTracker(
    private val provider: ModelFactory,
    private val analyticsHolder: AnalyticsClientProvider
) : TabInteractionTracker {

    override fun trackTabInteraction(
        tabLabel: String,
        tabName: String,
        cardsTotal: Int,
        visitId: String,
        pocId: String,
        challengeId: String
    ) {
        val event = provider.newMetrics().properties
        event.h(tabLabel, "tab_label")
        event.h(tabName, "tab_name")
        event.h(cardsTotal.toLong(), "cards_total")
        event.h(visitId, "visit_id")
        event.h(pocId, "poc_id")
        // An empty challengeId is sent as null rather than as an empty string.
        event.h(challengeId.ifEmpty { null }, "challenge_id")

        // Default event properties are copied into these options before the event is sent.
        val options = EventOptions(3)
        options.putAll(EventProperties.defaults)

        (analyticsHolder.analytics as b_2).track(
            "Tab Interaction",
            event,
            options
        )
    }
}
