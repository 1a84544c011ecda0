/*
 * Counts today's visits for the current user: inside withContext(Dispatchers.IO) it reads the user
 * id from AuthCache, then asks the local visit datasource for that user's count.
 */
package orders.summary.usecase

import auth.cache.AuthCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.visit.repository.VisitRepository

class CountTodayVisitsUseCaseImpl(
    private val visitRepository: VisitRepository,
    private val authCache: AuthCache,
) : CountTodayVisitsUseCase {
    private val ioDispatcher = Dispatchers.IO
    override suspend fun invoke(): Int =
        withContext(ioDispatcher) {
            visitRepository.localVisitDatasource.countTodayVisitsFor(authCache.getUserId())
        }
}
