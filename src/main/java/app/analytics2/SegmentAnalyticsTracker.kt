/*
 * Sends analytics events through the segmentAnalytics tracker of the injected factory. Each
 * event's properties come from a fresh builder taken from ComponentFactory. Every call passes an
 * empty second property set from EmptyEventProperties.create(). Three of the four events pin
 * screen_name to the same fixed screen.
 */
package app.analytics2

import app.factory2.ComponentFactory
import app.factory2.EmptyEventProperties
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider

/**
 * Each event starts from its own builder, then gets properties added as key first, value second.
 */
internal class SegmentAnalyticsTracker(
    private val routePlanningEventBuilderProvider: ComponentFactory,
    private val analytics: PocsWithoutOrdersEventBuilderProvider
) : AnalyticsTracker {

    /**
     * The caller supplies screen_name here, and cardsTotal is widened to Long before it is stored.
     */
    override fun trackRouteOverviewViewed(cardsTotal: Int, screenName: String) {
        val builder = routePlanningEventBuilderProvider.provideRouter()
        builder.properties.putValue("screen_name", screenName)
        builder.properties.putValue("cards_total", cardsTotal.toLong())
        analytics.segmentAnalytics.track("Route Overview Viewed", builder.properties, EmptyEventProperties.create())
    }

    /**
     * Takes no input, so the fixed screen_name is its only property.
     */
    override fun trackVisitListViewed() {
        val builder = routePlanningEventBuilderProvider.provideModel()
        builder.properties.putValue("screen_name", "Day Challenges")
        analytics.segmentAnalytics.track("Visit List Viewed", builder.properties, EmptyEventProperties.create())
    }

    override fun trackPocListClicked(totalPocs: Long) {
        val builder = routePlanningEventBuilderProvider.provideLayout()
        builder.properties.putValue("screen_name", "Day Challenges")
        builder.properties.putValue("total_pocs", totalPocs)
        analytics.segmentAnalytics.track("POC List Clicked ", builder.properties, EmptyEventProperties.create())
    }

    /**
     * The page being left is recorded as previous_page, next to the fixed screen_name.
     */
    override fun trackReturnToPreviousScreen(previousPage: String) {
        val builder = routePlanningEventBuilderProvider.provideDispatcher()
        builder.properties.putValue("previous_page", previousPage)
        builder.properties.putValue("screen_name", "Day Challenges")
        analytics.segmentAnalytics.track("Return to Previous Screen Clicked ", builder.properties, EmptyEventProperties.create())
    }
}
