/*
 * Declares the visit list and map analytics calls, covering search, route import, map views, and
 * pin and button clicks.
 */
package app.analytics.events2

interface VisitListEvents {

    fun trackPocSearchFailed(term: String)

    fun trackRouteImported(routeCount: Int, routeDate: String?, weekDay: String?)

    fun trackVisitMapViewed(completedVisits: Int, openVisits: Int, totalVisits: Int)

    /**
     * trackPinClicked takes the visit itself, plus nullable position, total and visit id values
     * that are reported beside it.
     */
    fun trackPinClicked(
        distance: Long,
        position: Long?,
        totalVisits: Long?,
        visitId: String?,
        visit: app.visit3.Visit
    )

    fun trackButtonClicked(label: String, name: String)

    fun trackMapCaptionViewed(totalVisits: Long?, openVisits: Long?, completedVisits: Long?)

    fun trackPocSearched(resultCount: Int?, resultCategories: String?, tabName: String)
}
