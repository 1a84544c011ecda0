/*
 * Bundles an optional search term, device location and visit filter. Any of them may be null.
 */
package app.visit3

import android.location.Location

data class VisitFetchCriteria(
    val term: String?,
    val location: Location?,
    val filterTerm: VisitFilter?
)
