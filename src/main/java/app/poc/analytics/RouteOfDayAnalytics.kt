/*
 * Reports taps on the add-to-route-of-the-day button to Segment as a generic Button Clicked event.
 * It combines the common buttonClicked builder's properties with a fixed label, referrer and
 * screen name and the caller's button name.
 */
package app.poc.analytics

import app.analytics4.AnalyticsFactory as AnalyticsClientProvider
import app.factory.CommonEventBuilderProvider
import app.analytics4.PayloadUtils as CommonEventOptions
import app.collection.PropertyMap as TrackOptions

class RouteOfDayAnalytics(
    private val eventBuilderProvider: CommonEventBuilderProvider,
    private val analyticsClient: AnalyticsClientProvider,
) : RouteOfDayTracker {

    override fun onAddToRouteClicked(buttonName: String) {
        val properties = eventBuilderProvider.buttonClicked().properties.apply {
            putValue("button_label", "Add to the route of the day")
            putValue("button_name", buttonName)
            putValue("referrer", "POC List")
            putValue("screen_name", "POC Profile")
            putValue("url", null)
        }
        // A new options map is built on each call and the shared defaults are copied into it with
        // putAll, so the defaults object itself is never handed to track.
        val options = TrackOptions(3).apply {
            putAll(CommonEventOptions.defaults)
        }
        (analyticsClient.analytics as com.segment.analytics.Analytics).track("Button Clicked", properties, options)
    }
}
