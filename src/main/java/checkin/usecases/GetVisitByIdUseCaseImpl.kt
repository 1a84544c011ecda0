/*
 * Loads a visit through the visit repository and moves the lookup onto the IO dispatcher, so a
 * caller on the main thread is not blocked.
 */
package checkin.usecases

import app.visit.repository.VisitRepository
import app.visit2.VisitModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetVisitByIdUseCaseImpl constructor(
    private val visitRepository: VisitRepository
) : GetVisitByIdUseCase {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun getVisitById(id: String): VisitModel? {
        // withContext suspends the caller until the lookup finishes, then returns its result.
        return withContext(ioDispatcher) {
            visitRepository.getById(id)
        }
    }

}
