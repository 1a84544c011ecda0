/*
 * Sends a "Tab Interaction" event to the Segment Analytics client: trackTabInteraction fills a
 * properties object from the model factory with the tab, card count, visit, POC and challenge
 * values, builds options from the shared defaults, and passes both to track.
 */
package app.analytics5

import app.analytics4.AnalyticsFactory as AnalyticsClientProvider
import app.analytics4.PayloadUtils as EventProperties
import app.factory.ModelFactory
import app.collection.PropertyMap as EventOptions
import com.segment.analytics.Analytics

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
        event.putValue("tab_label", tabLabel)
        event.putValue("tab_name", tabName)
        event.putValue("cards_total", cardsTotal.toLong())
        event.putValue("visit_id", visitId)
        event.putValue("poc_id", pocId)
        // An empty challengeId is recorded as null rather than as an empty string.
        event.putValue("challenge_id", challengeId.ifEmpty { null })

        val options = EventOptions(3)
        options.putAll(EventProperties.defaults)

        (analyticsHolder.analytics as Analytics).track(
            "Tab Interaction",
            event,
            options
        )
    }
}
