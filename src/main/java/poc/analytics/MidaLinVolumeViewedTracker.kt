package poc.analytics

import com.segment.analytics.b_2
import com.segment.analytics.e0_2
import tracking.AnalyticsProvider
import tracking.OrderDetailsEvent
import app.visit2.VisitModel

class MidaLinVolumeViewedTracker(
    private val analytics: AnalyticsProvider,
) : MidaLinVolumeViewedSink {

    /**
     * Account may be null; the safe calls then pass null for the poc name and challenge id.
     */
    override fun trackMidaLinVolumeViewed(visitModel: VisitModel) {
        // Starts from a new e0_2, and the properties match the POC KPIs Fully Viewed event.
        e0_2().apply {
            h("POC Details Viewed", "screen_name")
            h(visitModel.accountId, "poc_id")
            h(visitModel.account?.name, "poc_name")
            h(visitModel.account?.challengeId, "challenge_id")
            h(visitModel.visitId, "visit_id")
        }.also {
            (analytics.client as b_2).g(
                "POC KPIs Volume Fully Viewed ",
                it,
                OrderDetailsEvent.create()
            )
        }
    }
}
