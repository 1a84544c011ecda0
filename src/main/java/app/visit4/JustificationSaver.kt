package app.visit4

import app.visit2.VisitModel
import app.visit3.EndRouteJustificationModel

/**
 * The nullable Boolean allows a no-result answer; SaveJustificationImpl always returns non-null.
 */
internal fun interface JustificationSaver {

    /**
     * Saves the justification for the given visit.
     *
     * @param visit                 the visit to save the justification on
     * @param justification         the justification to be applied
     * @return whether the operation was successful
     */
    suspend fun saveJustification(
        visit: VisitModel,
        justification: EndRouteJustificationModel
    ): Boolean?

}
