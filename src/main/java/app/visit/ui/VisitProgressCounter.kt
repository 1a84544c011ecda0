/*
 * Holds open, completed and total visit counts; no consistency between them is checked.
 */
package app.visit.ui

data class VisitProgressCounter(
    val openVisits: Int,
    val completedVisits: Int,
    val totalVisits: Int
)
