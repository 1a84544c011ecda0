/*
 * Answers the question by loading every on-going visit from the repository's local visit data
 * source.
 */
package checkin.usecases

import app.visit.repository.VisitRepository

class ExistOnGoingVisitsUseCaseImpl constructor(
    private val visitRepository: VisitRepository
) : ExistOnGoingVisitsUseCase {

    override suspend operator fun invoke(): Boolean {
        val allOnGoingVisits = visitRepository.localVisitDatasource.getAllOnGoingVisits()
        // An empty list gives false; one or more visits give true.
        return !allOnGoingVisits.isEmpty()
    }
}
