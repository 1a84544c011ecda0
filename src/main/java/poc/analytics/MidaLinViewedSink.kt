package poc.analytics

/**
 * Analytics sink for "POC KPIs Viewed" events.
 */
interface MidaLinViewedSink {
    fun trackMidaLinViewed(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        midaLinId: String?,
        kpiValue: String?,
        kpiName: String,
    )
}
