/*
 * Declares a suspend operation that takes one visit model.
 */
package galribex.usecase

import app.visit2.VisitModel

interface VisitStatusSetter {
    suspend fun setVisitStatus(visitModel: VisitModel)
}
