/*
 * Contract that sorts visit states into ids to reopen and ids not to reopen.
 */
package elvero

import status.VisitState

interface GetCanReopenedUseCase {
    suspend fun canReopenVisits(list: List<VisitState>
    ): ListOfVisitIdsToUpdateCanBeReopened
}
