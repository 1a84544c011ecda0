package app.navanalytics

import app.analytics4.AnalyticsFactory
import app.analytics4.PayloadUtils
import app.visit.ui.VisitProgressCounter
import com.segment.analytics.Properties

/**
 * Segment events for the home bottom navigation's tabs.
 */
class BottomNavigationAnalyticsEvents(private val analyticsFactory: AnalyticsFactory) {

    /** The BDR profile tab was opened; the visit counts of the day go with it. */
    fun trackVisitCount(tabLabel: String, counter: VisitProgressCounter?) {
        val properties = Properties()
            .putValue("screen_name", tabLabel)
            .putValue("total_visits", counter?.totalVisits?.toLong())
            .putValue("open_visits", counter?.openVisits?.toLong())
            .putValue("completed_visits", counter?.completedVisits?.toLong())
        analyticsFactory.analytics.track("BDR Profile Viewed", properties, PayloadUtils.defaultOptions())
    }

    /** The order summary tab was opened. */
    fun trackOrderSummaryViewed(totalVisits: Int, tabLabel: String, weekDay: String) {
        val properties = Properties()
            .putValue("screen_name", tabLabel)
            .putValue("total_visits", totalVisits.toLong())
            .putValue("week_day", weekDay)
        analyticsFactory.analytics.track("Order Summary Viewed", properties, PayloadUtils.defaultOptions())
    }
}
