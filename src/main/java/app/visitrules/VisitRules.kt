package app.visitrules

import app.visit3.Visit

/**
 * The visit list's rules under the names its flow reads them by: an open visit (pending or checked
 * in) can be selected, a red-flagged one inspected.
 */
object VisitRules {
    fun isSelectable(visit: Visit?): Boolean = visitrules.isOpen(visit)

    fun isInspectable(visit: Visit): Boolean = visitrules.isRedFlagged(visit)

    fun isCompleted(visit: Visit?): Boolean = visitrules.isCompleted(visit)
}
