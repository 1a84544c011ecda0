/*
 * Turns each coins wallet action into a Segment event: each method takes a property set from the
 * factory registry, adds its own keys and tracks it with the default payload options.
 */
package app.tracking

import app.analytics4.AnalyticsFactory
import app.analytics4.PayloadUtils
import app.factory3.FactoryRegistry

/** Sends the coins screen's month choices and power day info views to Segment. */
class CoinsEventTracker(
    private val analytics: AnalyticsFactory,
    private val factories: FactoryRegistry
) : CoinsEvents {

    /**
     * Both month choices send one event name, Coins Month Selected; only the month property,
     * current here, tells them apart.
     */
    override fun trackCurrentMonthSelected(lastSyncDate: String) = trackMonth("current", lastSyncDate)

    /**
     * Same event as the current month, with month set to past.
     */
    override fun trackPastMonthSelected(lastSyncDate: String) = trackMonth("past", lastSyncDate)

    /**
     * lastSyncDate is put as given, even when null.
     */
    override fun trackPowerDayInfoShown(lastSyncDate: String?) {
        val properties = factories.createFactoryC().properties
        properties.putValue("last_sync_date", lastSyncDate)
        analytics.analytics.track("Power Day Info Shown", properties, PayloadUtils.defaultOptions())
    }

    override fun trackCoinsWalletOpened(userName: String?) {
        val properties = factories.createFactoryC().properties
        properties.putValue("user_name", userName)
        analytics.analytics.track("Coins Wallet Opened", properties, PayloadUtils.defaultOptions())
    }

    /**
     * Shared by the two month choices, so both carry month and last_sync_date.
     */
    private fun trackMonth(month: String, lastSyncDate: String) {
        val properties = factories.createFactoryC().properties
        properties.putValue("month", month)
        properties.putValue("last_sync_date", lastSyncDate)
        analytics.analytics.track("Coins Month Selected", properties, PayloadUtils.defaultOptions())
    }
}
