/*
 * Reads the initial position for the id straight from the local visit data source, passing null
 * through.
 */
package checkin.usecases

import app.visit.repository.VisitRepository

class GetInitPositionUseCaseImpl constructor(
    private val visitRepository: VisitRepository
) : GetInitPositionUseCase {

    override suspend fun getInitPosition(id: String): Long? {
        return visitRepository.localVisitDatasource.getInitPosition(id)
    }

}
