package app.analytics

/**
 * Interface for tracking POC visit-related analytics events.
 */
interface PocVisitTracker {

    /**
     * Called when the history of a POC visit is requested.
     *
     * @param challengeId The id of the challenge
     * @param pocId The id of the POC
     * @param pocName The name of the POC
     * @param visitId The id of the visit
     */
    fun trackHistoryRequested(challengeId: String?, pocId: String?, pocName: String?, visitId: String?)

    /**
     * Called when a new request is opened for a POC visit.
     *
     * @param challengeId The id of the challenge
     * @param pocId The id of the POC
     * @param pocName The name of the POC
     * @param visitId The id of the visit
     */
    fun trackNewRequestOpened(challengeId: String?, pocId: String?, pocName: String?, visitId: String?)
}
