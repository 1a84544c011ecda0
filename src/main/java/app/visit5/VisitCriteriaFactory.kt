/*
 * Builds VisitFetchCriteria from a term, an optional location and a filter, and can be passed as a
 * plain three-argument function.
 */
package app.visit5

import android.location.Location
import app.visit3.VisitFetchCriteria
import app.visit3.VisitFilter

object VisitCriteriaFactory : (String, Location?, VisitFilter) -> VisitFetchCriteria {
    override fun invoke(term: String, location: Location?, filter: VisitFilter): VisitFetchCriteria {
        return VisitFetchCriteria(term = term, location = location, filterTerm = filter)
    }
}
