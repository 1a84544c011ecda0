/*
 * Contract for loading one visit by its id, with a nullable result.
 */
package checkin.usecases

import app.visit2.VisitModel

interface GetVisitByIdUseCase {
    suspend fun getVisitById(id: String): VisitModel?
}
