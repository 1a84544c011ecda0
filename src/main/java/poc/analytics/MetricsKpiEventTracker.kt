package poc.analytics

import com.segment.analytics.b_2
import tracking.AnalyticsProvider
import tracking.OrderDetailsEvent
import tracking.PlanPocVisitEventBuilderProvider

class MetricsKpiEventTracker(
    private val eventBuilderProvider: PlanPocVisitEventBuilderProvider,
    private val analytics: AnalyticsProvider,
) : MetricsKpiEvents {

    /**
     * The cast below throws ClassCastException if analytics.client is not a b_2.
     */
    override fun trackMetricsKpisClicked(challengeId: String?, visitId: String?) {
        // Starts from the metricsKpis builder's properties; h takes the value first and the key
        // second.
        eventBuilderProvider.metricsKpis().properties.apply {
            h("GalriBexDetailsRevampFragment", "screen_name")
            h(challengeId, "challenge_id")
            h(visitId, "visit_id")
        }.also {
            (analytics.client as b_2).g(
                "Metrics and KPIs Clicked",
                it,
                OrderDetailsEvent.create()
            )
        }
    }

    /**
     * Uses the flexibleKpi builder and its own screen name; the other two properties match the
     * clicked event.
     */
    override fun trackFlexibleKpiFullyViewed(challengeId: String?, visitId: String?) {
        eventBuilderProvider.flexibleKpi().properties.apply {
            h("FlexibleKpiFragment", "screen_name")
            h(challengeId, "challenge_id")
            h(visitId, "visit_id")
        }.also {
            (analytics.client as b_2).g(
                "Metrics and KPIs Fully Viewed",
                it,
                OrderDetailsEvent.create()
            )
        }
    }
}
