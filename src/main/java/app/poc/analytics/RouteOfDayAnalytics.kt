package app.poc.analytics

import app.factory.AnalyticsClientProvider
import app.factory.CommonEventBuilderProvider
import app.factory.CommonEventOptions
import app.tracking.TrackOptions

class RouteOfDayAnalytics(
    private val eventBuilderProvider: CommonEventBuilderProvider,
    private val analyticsClient: AnalyticsClientProvider,
) : RouteOfDayTracker {

    /**
     * Only button_name varies per call; label, referrer and screen name are fixed strings, and url
     * is always passed null.
     */
    override fun onAddToRouteClicked(buttonName: String) {
        val properties = eventBuilderProvider.buttonClicked().properties.apply {
            h("Add to the route of the day", "button_label")
            h(buttonName, "button_name")
            h("POC List", "referrer")
            h("POC Profile", "screen_name")
            h(null, "url")
        }
        val options = TrackOptions(3).apply {
            putAll(CommonEventOptions.defaults)
        }
        (analyticsClient.analytics as com.segment.analytics.b_2).g("Button Clicked", properties, options)
    }
}
