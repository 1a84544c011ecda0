/*
 * Sends the Segment event "POC KPIs Volume Fully Viewed" from a VisitModel. It reads the account
 * id, the visit id, and the nullable account's name and challenge id into a new Properties.
 */
package poc.analytics

import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.analytics4.PayloadUtils as OrderDetailsEvent
import app.visit2.VisitModel

class MidaLinVolumeViewedTracker(
    private val analytics: AnalyticsProvider,
) : MidaLinVolumeViewedSink {

    /**
     * Casts analytics.client to Analytics; a client of another type throws ClassCastException.
     */
    override fun trackMidaLinVolumeViewed(visitModel: VisitModel) {
        // Starts from a new Properties, and the properties match the POC KPIs Fully Viewed event.
        Properties().apply {
            putValue("screen_name", "POC Details Viewed")
            putValue("poc_id", visitModel.accountId)
            putValue("poc_name", visitModel.account?.name)
            // A null account gives null for poc_name and challenge_id here rather than an
            // exception.
            putValue("challenge_id", visitModel.account?.challengeId)
            putValue("visit_id", visitModel.visitId)
        }.also {
            (analytics.client as Analytics).track(
                "POC KPIs Volume Fully Viewed",
                it,
                OrderDetailsEvent.create()
            )
        }
    }
}
