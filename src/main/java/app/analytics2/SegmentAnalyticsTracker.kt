package app.analytics2

import app.factory2.ComponentFactory
import app.factory2.EmptyEventProperties
import app.factory2.PocsWithoutOrdersEventBuilderProvider

/**
 * Each event starts from its own builder, then gets properties added as value first, key second.
 */
internal class SegmentAnalyticsTracker(
    private val routePlanningEventBuilderProvider: ComponentFactory,
    private val analytics: PocsWithoutOrdersEventBuilderProvider
) : AnalyticsTracker {

    override fun trackRouteOverviewViewed(cardsTotal: Int, screenName: String) {
        val builder = routePlanningEventBuilderProvider.provideRouter()
        // The value comes before the key here, so swapping them would send the key as the value.
        builder.properties.h(screenName, "screen_name")
        // Widened to Long before being added as a property.
        builder.properties.h(cardsTotal.toLong(), "cards_total")
        analytics.segmentAnalytics.g("Route Overview Viewed", builder.properties, EmptyEventProperties.create())
    }

    override fun trackVisitListViewed() {
        val builder = routePlanningEventBuilderProvider.provideModel()
        // Fixed screen name shared by the visit-list, POC-list and return events.
        builder.properties.h("Day Challenges", "screen_name")
        analytics.segmentAnalytics.g("Visit List Viewed", builder.properties, EmptyEventProperties.create())
    }

    override fun trackPocListClicked(totalPocs: Long) {
        val builder = routePlanningEventBuilderProvider.provideLayout()
        builder.properties.h("Day Challenges", "screen_name")
        builder.properties.h(totalPocs, "total_pocs")
        // The event name string is sent exactly as written, including its trailing space.
        analytics.segmentAnalytics.g("POC List Clicked ", builder.properties, EmptyEventProperties.create())
    }

    override fun trackReturnToPreviousScreen(previousPage: String) {
        val builder = routePlanningEventBuilderProvider.provideDispatcher()
        builder.properties.h(previousPage, "previous_page")
        builder.properties.h("Day Challenges", "screen_name")
        analytics.segmentAnalytics.g("Return to Previous Screen Clicked ", builder.properties, EmptyEventProperties.create())
    }
}
