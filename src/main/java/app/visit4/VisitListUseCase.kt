/*
 * Chooses the visit source for a list and wraps it in a FilteredVisitListFlow that carries the
 * same criteria. A non-empty search term sends observeVisitsList through VisitSearchFlow. A null
 * or empty term uses observeVisits directly. Both calls pass includeClosed along.
 */
package app.visit4

import app.visit.repository.VisitRepository
import app.visit.repository.VisitSearchFlow
import app.visit2.VisitModel
import app.visit3.VisitFetchCriteria
import kotlinx.coroutines.flow.Flow
import java.util.Locale

class VisitListUseCase(private val visitRepository: VisitRepository) : VisitStateFactory {
    override fun createVisitState(
        visitFetchCriteria: VisitFetchCriteria,
        includeClosed: Boolean
    ): FilteredVisitListFlow {
        var sourceFlow: Flow<List<VisitModel?>?>
        if (visitFetchCriteria.term != null && !visitFetchCriteria.term.isEmpty()) {
            val locale: Locale = Locale.getDefault()
            // The term is lowercased with the default locale, and that same locale is given to
            // VisitSearchFlow.
            val search = visitFetchCriteria.term.lowercase(locale)
            val mappedVisits = visitRepository.localVisitDatasource.observeVisitsList(includeClosed)
            sourceFlow = VisitSearchFlow(mappedVisits, locale, search)
        } else {
            sourceFlow = visitRepository.localVisitDatasource.observeVisits(includeClosed)
        }
        return FilteredVisitListFlow(sourceFlow, this, visitFetchCriteria)
    }
}
