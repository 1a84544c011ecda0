/*
 * Treats today's route as finished when at least one of today's visits has the
 * JUSTIFIED_IN_ROUTE_FINISH status. The status is queried as a one-element list.
 */
package galribex.usecase

import java.util.Collections.singletonList as singletonListOf
import app.visit.repository.VisitRepository
import status.VisitStatus

internal class HasTodaysRouteBeenFinishedUseCaseImpl(private val visitRepository: VisitRepository) :
    HasTodaysRouteBeenFinishedUseCase {
    override suspend fun invoke(): Boolean {
        val hasRouteBeenFinished = visitRepository
            .getTodayVisitsByStatusWithoutAssociateAccountQueryByVisitId(
                singletonListOf(VisitStatus.JUSTIFIED_IN_ROUTE_FINISH.value)
            ).isNotEmpty()

        return hasRouteBeenFinished
    }
}
