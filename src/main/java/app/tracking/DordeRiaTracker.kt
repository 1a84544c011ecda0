/*
 * Maps each earnings screen action to a named Segment event; the four month, scroll and show more
 * actions go through one helper that adds currency code and period, while the opening event
 * carries the user name instead.
 */
package app.tracking

import app.analytics4.AnalyticsFactory
import app.analytics4.PayloadUtils
import app.factory3.FactoryRegistry

/** Sends what the rep does on the monthly earnings screen to Segment. */
class DordeRiaTracker(
    private val analytics: AnalyticsFactory,
    private val factories: FactoryRegistry
) : DordeRiaEvents {

    /**
     * These four only choose the event name; the properties are added by track below.
     */
    override fun trackCurrentMonthClicked(currencyCode: String, period: String) =
        track("Current Month Clicked", currencyCode, period)

    override fun trackPreviousMonthClicked(currencyCode: String, period: String) =
        track("Previous Month Clicked", currencyCode, period)

    override fun trackScreenScrolled(currencyCode: String, period: String) =
        track("Earnings Screen Scrolled", currencyCode, period)

    override fun trackShowedMore(currencyCode: String, period: String) =
        track("Earnings Show More Clicked", currencyCode, period)

    /**
     * Built apart from track because it carries user_name rather than currency_code and period.
     */
    override fun trackDordeRiaOpened(userName: String) {
        val properties = factories.createFactoryR().properties
        properties.putValue("user_name", userName)
        analytics.analytics.track("Earnings Screen Opened", properties, PayloadUtils.defaultOptions())
    }

    /**
     * Adds the two keys to the registry's property set and sends it under the given event name
     * with the default payload options.
     */
    private fun track(event: String, currencyCode: String, period: String) {
        val properties = factories.createFactoryR().properties
        properties.putValue("currency_code", currencyCode)
        properties.putValue("period", period)
        analytics.analytics.track(event, properties, PayloadUtils.defaultOptions())
    }
}
