/*
 * Implements the POC analytics calls by filling a property builder from one of two factories and
 * sending it as a named event through an analytics client. Four of the five events go through
 * analytics with EventProperties.defaults(). The profile-viewed event instead goes through
 * profileAnalytics, with a fresh option map seeded from CommonEventOptions.defaults. Because of
 * the aliased imports, analytics and profileAnalytics share the AnalyticsFactory type, and both
 * option aliases name PayloadUtils.
 */
package app.analytics.poc

import app.analytics4.PayloadUtils as CommonEventOptions
import app.analytics4.AnalyticsFactory as ConversationComponent
import app.factory.ModelFactory
import app.factory2.ComponentFactory
import app.analytics4.PayloadUtils as EventProperties
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import app.collection.PropertyMap as TrackingOptions

class PocAnalyticsTracker constructor(
        private val analytics: PocsWithoutOrdersEventBuilderProvider,
        private val routePlanningEventBuilderProvider: ComponentFactory,
        private val profileAnalytics: ConversationComponent,
        private val commonEventBuilderProvider: ModelFactory
) : PocAnalytics {

    /**
     * putValue takes the key first and the value second; the builder's properties are then sent under the
     * event name.
     */
    override fun trackPocSearchFailed(text: String) {
        analytics.client.track(
                "POC Search Failed", routePlanningEventBuilderProvider.newNavigateProvider().apply {
            properties.putValue("screen_name", "POC List")
            properties.putValue("search_free_text", text)
        }.properties, EventProperties.defaults())
    }

    override fun trackGalriBexViewed(index: Int, pocId: String) {
        val trackingEvent = commonEventBuilderProvider.newReport()
        trackingEvent.properties.apply {
            putValue("poc_id", pocId)
            // Position is one-based: an index of 0 is reported as 1, and an index of 4 as 5.
            putValue("position", (index + 1).toLong())
            putValue("entry_method", "View POC")
            putValue("screen_name", "POC List")
            // The four visit keys are always present in this payload, each with a null value.
            putValue("visit_id", null)
            putValue("visit_status", null)
            putValue("total_red_flags", null)
            putValue("total_visits", null)
        }

        // Builds a separate option map and copies the common defaults into it, instead of passing
        // EventProperties.defaults() as the other events do.
        val options = TrackingOptions(3)
        options.putAll(CommonEventOptions.defaults)
        profileAnalytics.client.track("POC Profile Viewed", trackingEvent.properties, options)
    }

    override fun trackPocSearched(totalPocs: Int, enabledPoCOptions: String) {
        analytics.client.track(
                "POC Searched", routePlanningEventBuilderProvider.provideValidator().apply {
            properties.putValue("screen_name", "POC List")
            // Counts are stored as Long; here the count is the number of search results.
            properties.putValue("search_results", totalPocs.toLong())
            properties.putValue("result_categories", enabledPoCOptions)
            properties.putValue("tab_name", null)
        }.properties, EventProperties.defaults())
    }

    override fun trackPocListClicked(totalPocs: Int) {
        routePlanningEventBuilderProvider.let {
            analytics.client.track(
                    "POC List Clicked ", it.provideLayout().apply {
                properties.putValue("screen_name", "Visit List")
                properties.putValue("total_pocs", totalPocs.toLong())
            }.properties, EventProperties.defaults())
        }
    }

    override fun trackZalbeRenCancelled(totalPoCs: Int) {
        analytics.client.track(
                "Add Unplanned Visit Cancelled", routePlanningEventBuilderProvider.provideStore().apply {
            properties.putValue("screen_name", "Visit List")
            // The totalPoCs argument is reported under the total_visits key.
            properties.putValue("total_visits", totalPoCs.toLong())
        }.properties, EventProperties.defaults())

    }
}
