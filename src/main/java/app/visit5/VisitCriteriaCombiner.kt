package app.visit5

import android.location.Location
import app.visit3.VisitFetchCriteria
import app.visit3.VisitFilter

/** The visit screen's search term, location and filter, as one fetch criteria. */
internal object VisitCriteriaCombiner : (String?, Location?, VisitFilter?) -> VisitFetchCriteria {
    override fun invoke(term: String?, location: Location?, filter: VisitFilter?) =
        VisitFetchCriteria(term, location, filter)
}
