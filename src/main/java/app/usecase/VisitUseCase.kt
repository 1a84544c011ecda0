/*
 * Suspending lookup of one visit by a nullable id, which may return null.
 */
package app.usecase

import app.visit2.VisitModel

interface VisitUseCase {
    suspend fun getVisit(id: String?): VisitModel?
}
