/*
 * Suspending action that tells the local visit datasource to move visits to end-route status.
 */
package app.visit4

import app.visit.repository.VisitRepository

class UpdateEndRouteStatusUseCase(private val repository: VisitRepository) :
    UseCaseAction {
    override suspend fun invoke() {
        repository.localVisitDatasource.updateVisitsToEndRouteStatus()
    }
}
