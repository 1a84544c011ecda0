/*
 * Loads progress status data for the page that starts at start and holds up to limit items.
 */
package app.visit4

import app.visit3.VisitProgressStatusData

interface VisitPageLoader {
    fun loadPage(start: Int, limit: Int): VisitProgressStatusData
}
