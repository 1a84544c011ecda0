/*
 * Contract for reporting sync start, completion and failure, with a reason for failures.
 */
package app.sync6

interface SyncAnalytics {
    fun trackSyncStarted()
    fun trackSyncCompleted()
    fun trackSyncFailed(failureReason: String)
}
