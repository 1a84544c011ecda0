/*
 * Contract for processing a single visit model.
 */
package checkin.usecases

import app.visit2.VisitModel

interface ProcessVisitUseCase {
    suspend fun processVisit(visit: VisitModel)
}
