package app.analytics.poc

import app.factory.CommonEventOptions
import app.factory.ConversationComponent
import app.factory.ModelFactory
import app.factory2.ComponentFactory
import app.factory.EventProperties
import app.factory2.PocsWithoutOrdersEventBuilderProvider
import app.tracking.TrackingOptions

class PocAnalyticsTracker constructor(
        private val analytics: PocsWithoutOrdersEventBuilderProvider,
        private val routePlanningEventBuilderProvider: ComponentFactory,
        private val profileAnalytics: ConversationComponent,
        private val commonEventBuilderProvider: ModelFactory
) : PocAnalytics {

    /**
     * h takes the value first and the key second; the builder's properties are then sent under the
     * event name.
     */
    override fun trackPocSearchFailed(text: String) {
        analytics.client.g(
                "POC Search Failed", routePlanningEventBuilderProvider.newNavigateProvider().apply {
            properties.h("POC List", "screen_name")
            properties.h(text, "search_free_text")
        }.properties, EventProperties.defaults())
    }

    override fun trackGalriBexViewed(index: Int, pocId: String) {
        val trackingEvent = commonEventBuilderProvider.newReport()
        trackingEvent.properties.apply {
            h(pocId, "poc_id")
            // Zero-based index becomes a one-based position, so index 0 is reported as 1.
            h((index + 1).toLong(), "position")
            h("View POC", "entry_method")
            h("POC List", "screen_name")
            // Visit-related keys are still sent, explicitly set to null.
            h(null, "visit_id")
            h(null, "visit_status")
            h(null, "total_red_flags")
            h(null, "total_visits")
        }

        // Unlike the other events, this one goes through profileAnalytics with the shared common
        // options.
        val options = TrackingOptions(3)
        options.putAll(CommonEventOptions.map)
        profileAnalytics.client.g("POC Profile Viewed", trackingEvent.properties, options)
    }

    override fun trackPocSearched(totalPocs: Int, enabledPoCOptions: String) {
        analytics.client.g(
                "POC Searched", routePlanningEventBuilderProvider.provideValidator().apply {
            properties.h("POC List", "screen_name")
            properties.h(totalPocs.toLong(), "search_results")
            // All enabled options travel as one string under result_categories.
            properties.h(enabledPoCOptions, "result_categories")
            properties.h(null, "tab_name")
        }.properties, EventProperties.defaults())
    }

    override fun trackPocListClicked(totalPocs: Int) {
        routePlanningEventBuilderProvider.let {
            analytics.client.g(
                    "POC List Clicked ", it.provideLayout().apply {
                // These list events use the Visit List screen name, while search and profile use
                // POC List.
                properties.h("Visit List", "screen_name")
                properties.h(totalPocs.toLong(), "total_pocs")
            }.properties, EventProperties.defaults())
        }
    }

    override fun trackZalbeRenCancelled(totalPoCs: Int) {
        analytics.client.g(
                "Add Unplanned Visit Cancelled", routePlanningEventBuilderProvider.provideStore().apply {
            properties.h("Visit List", "screen_name")
            properties.h(totalPoCs.toLong(), "total_visits")
        }.properties, EventProperties.defaults())

    }
}
