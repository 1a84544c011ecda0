/*
 * Pairs a progress percentage with a visit-list empty state value.
 */
package app.visit3

import app.visitlist.callbacks.VisitListEmptyState

data class VisitProgressStatusData(
    val progressPercentage: Int,
    val emptyState: VisitListEmptyState
)
