package poc.analytics

/**
 * Analytics sink for Metrics & KPI events.
 */
interface MetricsKpiEvents {
    /**
     * Nullable ids are passed to the event properties as given.
     */
    fun trackMetricsKpisClicked(challengeId: String?, visitId: String?)

    fun trackFlexibleKpiFullyViewed(challengeId: String?, visitId: String?)
}
