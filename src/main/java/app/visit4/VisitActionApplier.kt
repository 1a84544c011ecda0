package app.visit4

import app.visit2.VisitModel

/**
 * Implementations decide when postApplyAction runs; this contract does not fix it.
 */
fun interface VisitActionApplier {

    /**
     * Applies an action to the given visit.
     *
     * @param visit       the visit the action is applied to
     */
    suspend fun applyAction(visit: VisitModel, postApplyAction: (() -> Unit)?)

}
