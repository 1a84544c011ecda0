package poc.analytics

import com.segment.analytics.Analytics as b_2
import com.segment.analytics.Properties as e0_2
import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.analytics4.PayloadUtils as OrderDetailsEvent
import app.visit2.VisitModel

class MidaLinFullyViewedTracker(
    private val analytics: AnalyticsProvider,
) : MidaLinFullyViewedSink {

    /**
     * Account may be null; the safe calls then pass null for the poc name and challenge id, while
     * accountId and visitId are read directly.
     */
    override fun trackMidaLinFullyViewed(visitModel: VisitModel) {
        // Starts from a new e0_2, not from an event builder.
        e0_2().apply {
            putValue("screen_name", "POC Details Viewed")
            putValue("poc_id", visitModel.accountId)
            putValue("poc_name", visitModel.account?.name)
            putValue("challenge_id", visitModel.account?.challengeId)
            putValue("visit_id", visitModel.visitId)
        }.also {
            (analytics.client as b_2).track(
                "POC KPIs Fully Viewed",
                it,
                OrderDetailsEvent.create()
            )
        }
    }
}
