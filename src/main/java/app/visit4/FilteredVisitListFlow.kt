/*
 * Cold flow that filters each list the source emits and passes on the kept visits. Every visit
 * must have latitude and longitude. When the criteria's filter term is RED_FLAGS_VISITS_ONLY, it
 * must also pass ActiveVisitFilter, which also accepts started and closed visits.
 */
package app.visit4

import app.visit2.VisitModel
import app.visit3.VisitFetchCriteria
import app.visit3.VisitFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredVisitListFlow(
    private val sourceFlow: Flow<List<VisitModel?>?>,
    private val useCase: VisitListUseCase,
    private val criteria: VisitFetchCriteria
) : Flow<List<VisitModel?>> {
    override suspend fun collect(collector: FlowCollector<List<VisitModel?>>) {
        sourceFlow.collect { rawVisits ->
            val filtered: MutableList<VisitModel?> = ArrayList()
            // A null list from the source throws NullPointerException here, and a null visit
            // inside it throws in the first filter.
            for (visitModel in rawVisits!!) {
                // The filter list is rebuilt for each visit, but the criteria are fixed for the
                // flow, so every visit gets the same filters.
                val filters: MutableList<(VisitModel?) -> Boolean> = mutableListOf(LocatedVisitFilter)
                if (criteria.filterTerm == VisitFilter.RED_FLAGS_VISITS_ONLY) filters.add(
                    ActiveVisitFilter
                )
                // A visit is kept only when every active filter accepts it
                val matchesAll = filters.toList().all { p: (VisitModel?) -> Boolean ->
                    p(visitModel)
                }
                if (matchesAll) {
                    filtered.add(visitModel)
                }
            }
            // An empty list is still emitted when no visit matches, so collectors see every
            // upstream change.
            collector.emit(filtered)
        }
    }
}
