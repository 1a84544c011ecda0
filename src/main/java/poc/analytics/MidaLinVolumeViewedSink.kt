package poc.analytics

import app.visit2.VisitModel

/**
 * Analytics sink for "POC KPIs Volume Fully Viewed" events.
 */
interface MidaLinVolumeViewedSink {
    /**
     * Implementations read the poc, challenge and visit ids from this model.
     */
    fun trackMidaLinVolumeViewed(visitModel: VisitModel)
}
