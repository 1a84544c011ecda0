package checkin.usecases

import app.visit.repository.VisitRepository
import app.visit2.VisitModel

class ProcessVisitUseCaseImpl constructor(
    private val visitRepository: VisitRepository
) : ProcessVisitUseCase {

    override suspend fun processVisit(visit: VisitModel) {
        // Processing a visit here means removing it, wrapped as a one-item list.
        visitRepository.removeVisits(listOf(visit))

    }
}
