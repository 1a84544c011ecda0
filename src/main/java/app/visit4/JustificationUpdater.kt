package app.visit4

import app.visit3.MarkerInfo
import app.visit3.Visit

/**
 * Works on Visit, unlike JustificationSaver, which takes a VisitModel.
 */
internal fun interface JustificationUpdater {

    /**
     * Updates the justification of the given visit.
     *
     * @param visit                 the visit to update
     */
    suspend fun updateJustification(visit: Visit?): MarkerInfo?

}
