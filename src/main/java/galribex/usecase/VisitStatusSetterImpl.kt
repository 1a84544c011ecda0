/*
 * Handles a status-set request by removing the given visit from the repository, passing it as a
 * one-element list.
 */
package galribex.usecase

import java.util.Collections.singletonList as singletonListOf
import app.visit.repository.VisitRepository
import app.visit2.VisitModel

class VisitStatusSetterImpl(private val visitRepository: VisitRepository) : VisitStatusSetter {
    override suspend fun setVisitStatus(visitModel: VisitModel) {
        visitRepository.removeVisits(singletonListOf(visitModel))
    }
}
