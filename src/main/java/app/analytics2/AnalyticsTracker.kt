/*
 * Declares four analytics events, each taking the values its payload needs.
 */
package app.analytics2

internal interface AnalyticsTracker {
    fun trackRouteOverviewViewed(cardsTotal: Int, screenName: String)
    fun trackVisitListViewed()
    fun trackPocListClicked(totalPocs: Long)
    fun trackReturnToPreviousScreen(previousPage: String)
}
