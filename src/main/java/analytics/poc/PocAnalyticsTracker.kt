/*
 * Declares analytics events for browsing visits: each takes the Visit, its position among
 * totalVisits and a nullable screen name, and some add red-flag, task or entry-method values.
 */
package analytics.poc

import app.visit3.Visit

interface PocAnalyticsTracker {

    fun trackProfileViewed(
        visit: Visit,
        position: Int,
        totalVisits: Int,
        totalRedFlags: Int,
        entryMethod: String?,
        screenName: String?,
    )

    fun trackVisitDetailsViewed(
        totalVisits: Int,
        position: Int,
        visit: Visit,
        totalRedFlags: Int,
        totalTasks: Int,
        screenName: String?,
    )

    fun trackDirectionClicked(
        position: Int,
        totalVisits: Int,
        visit: Visit,
        screenName: String?,
    )

}
