/*
 * Builds a TodayVisitCounterFlow over the local datasource's observeVisits(true) stream and passes
 * itself to the flow as its use case.
 */
package app.visit4

import app.visit.repository.VisitRepository

class TodayVisitCounterUseCase(private val visitRepository: VisitRepository) :
    VisitCounterFactory {
    override fun invoke(): TodayVisitCounterFlow {
        val sourceFlow = visitRepository.localVisitDatasource.observeVisits(true)
        return TodayVisitCounterFlow(sourceFlow, this)
    }
}
