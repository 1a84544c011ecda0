/*
 * Contract for setting a visit's flag for open tasks from previous visits.
 */
package checkin.usecases

import app.visit2.VisitModel

interface GetHasOpenTasksFromPreviousVisitsUseCase {
    suspend fun updateHasOpenTasksFromPreviousVisit(visit: VisitModel)
}
