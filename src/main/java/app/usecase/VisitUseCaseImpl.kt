package app.usecase

import app.visit.repository.VisitRepository
import app.visit2.VisitModel

class VisitUseCaseImpl(
    private val visitRepository: VisitRepository
) : VisitUseCase {
    /**
     * Delegates straight to the repository; a null id gives a null visit.
     */
    override suspend fun getVisit(id: String?): VisitModel? = id?.let { visitRepository.getById(it) }
}
