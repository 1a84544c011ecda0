/*
 * Defines a one-method functional interface for reporting a visit's task counts for a screen, so a
 * lambda can implement it.
 */
package app.analytics.tracking

import app.visit2.VisitModel

fun interface ScreenVisitTracker {
    fun trackTaskHistory(
            screenName: String,
            visit: VisitModel,
            openTasks: Int,
            validTasks: Int,
            invalidTasks: Int,
            totalTasks: Int,
            noCoinsTasks: Boolean,
            totalNoCoinsTasks: Int
    )
}
