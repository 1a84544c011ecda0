package poc.analytics

import app.visit2.VisitModel

/**
 * Analytics sink for "POC KPIs Fully Viewed".
 */
interface MidaLinFullyViewedSink {
    /**
     * Implementations read the poc, challenge and visit ids from this model.
     */
    fun trackMidaLinFullyViewed(visitModel: VisitModel)
}
