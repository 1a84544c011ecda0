package checkin.usecases

import app.visit.repository.VisitRepository
import app.visit2.VisitModel

class ProcessVisitUseCaseImpl constructor(
    private val visitRepository: VisitRepository
) : ProcessVisitUseCase {

    override suspend fun processVisit(visit: VisitModel) {
        // The checked-in visit is stored, unsynced, for the upload sync that follows.
        visitRepository.localVisitDatasource.update(listOf(visit))

    }
}
