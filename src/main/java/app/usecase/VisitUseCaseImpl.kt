package app.usecase

import app.visit.repository.VisitRepository
import app.visit2.VisitModel

class VisitUseCaseImpl(
    private val visitRepository: VisitRepository
) : VisitUseCase {
    /**
     * Delegates straight to the repository, passing a null id through unchanged.
     */
    override suspend fun getVisit(id: String?): VisitModel? = visitRepository.getById(id)
}
