/*
 * Sends two Segment track events for the metrics and KPI screens. Each takes a properties object
 * from the event builder provider, adds a fixed screen name and the caller's challenge and visit
 * ids, then passes that same object to track with OrderDetailsEvent.create() as the options.
 */
package poc.analytics

import com.segment.analytics.Analytics
import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.analytics4.PayloadUtils as OrderDetailsEvent
import app.analytics.provider.PlanPocVisitEventBuilderProvider

class MetricsKpiEventTracker(
    private val eventBuilderProvider: PlanPocVisitEventBuilderProvider,
    private val analytics: AnalyticsProvider,
) : MetricsKpiEvents {

    /**
     * The cast below throws ClassCastException if analytics.client is not an Analytics.
     */
    override fun trackMetricsKpisClicked(challengeId: String?, visitId: String?) {
        // Starts from the metricsKpis builder's properties.
        eventBuilderProvider.metricsKpis().properties.apply {
            putValue("screen_name", "GalriBexDetailsRevampFragment")
            putValue("challenge_id", challengeId)
            putValue("visit_id", visitId)
        }.also {
            (analytics.client as Analytics).track(
                "Metrics and KPIs Clicked",
                it,
                OrderDetailsEvent.create()
            )
        }
    }

    /**
     * Follows the same flow as trackMetricsKpisClicked but starts from the flexibleKpi()
     * properties and uses a different screen name and event name. The cast to Analytics throws
     * ClassCastException here too if the client is another type.
     */
    override fun trackFlexibleKpiFullyViewed(challengeId: String?, visitId: String?) {
        eventBuilderProvider.flexibleKpi().properties.apply {
            putValue("screen_name", "FlexibleKpiFragment")
            putValue("challenge_id", challengeId)
            putValue("visit_id", visitId)
        }.also {
            (analytics.client as Analytics).track(
                "Metrics and KPIs Fully Viewed",
                it,
                OrderDetailsEvent.create()
            )
        }
    }
}
