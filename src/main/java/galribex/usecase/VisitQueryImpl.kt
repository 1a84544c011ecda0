/*
 * Forwards the visit query, null id included, directly to the visit repository.
 */
package galribex.usecase

import app.visit.repository.VisitRepository
import app.visit2.VisitModel

class VisitQueryImpl(private val visitRepository: VisitRepository) : VisitQuery {
    override suspend fun getVisits(deliveryScheduleId: String?): List<VisitModel> {
        return visitRepository.getVisits(deliveryScheduleId)
    }
}
