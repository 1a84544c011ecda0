/*
 * Writes an end-route justification by copying its time and text onto the visit, clearing isSynced
 * and storing the visit as justified, then returns the datasource's result.
 */
package app.visit4

import app.visit.repository.VisitRepository
import app.visit2.VisitModel
import app.visit3.EndRouteJustificationModel

/**
 * End route justification saving implementation.
 * @property repository Visit repository
 */
internal class SaveJustificationImpl(private val repository: VisitRepository) : JustificationSaver {
    /**
     * The caller's visit object is changed in place.
     */
    override suspend fun saveJustification(
        visit: VisitModel,
        justification: EndRouteJustificationModel
    ): Boolean = with(visit) {
        justificationDateTime = justification.justificationDateTime
        routeFinishJustification = justification.routeFinishJustification
        isSynced = false
        repository.localVisitDatasource.updateVisitToJustified(visit)
    }
}
