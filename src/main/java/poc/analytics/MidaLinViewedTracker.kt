/*
 * Sends the Segment event "POC KPIs Viewed" for one KPI. The caller's values go straight into a
 * new Properties with a fixed screen name, and that object is sent with OrderDetailsEvent.create()
 * as the options.
 */
package poc.analytics

import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.analytics4.PayloadUtils as OrderDetailsEvent

class MidaLinViewedTracker(
    private val analytics: AnalyticsProvider,
) : MidaLinViewedSink {

    override fun trackMidaLinViewed(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        midaLinId: String?,
        kpiValue: String?,
        kpiName: String,
    ) {
        // Starts from a new Properties, and screen_name matches the other POC Details events.
        Properties().apply {
            putValue("screen_name", "POC Details Viewed")
            putValue("poc_id", pocId)
            putValue("poc_name", pocName)
            putValue("challenge_id", challengeId)
            // midaLinId is sent under the key poc_kpi_id.
            putValue("poc_kpi_id", midaLinId)
            putValue("kpi_value", kpiValue)
            // kpiName is the only non-null parameter; every other value may arrive as null.
            putValue("kpi_name", kpiName)
        }.also {
            (analytics.client as Analytics).track(
                "POC KPIs Viewed",
                it,
                OrderDetailsEvent.create()
            )
        }
    }
}
