/*
 * Declares a suspend query for visits by a nullable schedule id.
 */
package galribex.usecase

import app.visit2.VisitModel

interface VisitQuery {
    suspend fun getVisits(deliveryScheduleId: String?): List<VisitModel>
}
