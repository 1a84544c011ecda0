package poc.analytics

import com.segment.analytics.b_2
import com.segment.analytics.e0_2
import tracking.AnalyticsProvider
import tracking.OrderDetailsEvent

class MidaLinViewedTracker(
    private val analytics: AnalyticsProvider,
) : MidaLinViewedSink {

    /**
     * kpiName is the only non-nullable argument, and no visit id is sent with this event.
     */
    override fun trackMidaLinViewed(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        midaLinId: String?,
        kpiValue: String?,
        kpiName: String,
    ) {
        // Starts from a new e0_2, and screen_name matches the other POC Details events.
        e0_2().apply {
            h("POC Details Viewed", "screen_name")
            h(pocId, "poc_id")
            h(pocName, "poc_name")
            h(challengeId, "challenge_id")
            h(midaLinId, "poc_kpi_id")
            h(kpiValue, "kpi_value")
            h(kpiName, "kpi_name")
        }.also {
            (analytics.client as b_2).g(
                "POC KPIs Viewed",
                it,
                OrderDetailsEvent.create()
            )
        }
    }
}
