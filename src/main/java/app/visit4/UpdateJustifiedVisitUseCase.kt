/*
 * Handles a justified visit by removing it from the repository. The optional callback runs only
 * after the removal call returns.
 */
package app.visit4

import app.visit.repository.VisitRepository
import app.visit2.VisitModel

class UpdateJustifiedVisitUseCase(private val visitRepository: VisitRepository) :
    VisitActionApplier {
    override suspend fun applyAction(visit: VisitModel, callback: (() -> Unit)?) {
        visitRepository.removeVisits(listOf(visit))
        if (callback != null) {
            callback()
        }
    }
}
