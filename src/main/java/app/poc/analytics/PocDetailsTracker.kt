/*
 * Declares a single analytics hook for a feature button clicked on POC details.
 */
package app.poc.analytics

interface PocDetailsTracker {
    fun trackFeatureClicked(challengeId: String, visitId: String, buttonName: String)
}
