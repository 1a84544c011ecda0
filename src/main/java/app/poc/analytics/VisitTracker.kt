/*
 * Declares analytics hooks for viewing a visit summary and for completing a visit. The summary
 * requires task counts and a duration, while completion takes optional fields that may each be
 * null.
 */
package app.poc.analytics

import app.visit2.VisitModel
import app.survey.task.CountSummaryTasksModel

interface VisitTracker {
    fun trackVisitSummaryViewed(
        visit: VisitModel,
        tasksCount: CountSummaryTasksModel,
        visitDuration: Long,
    )

    fun trackVisitCompleted(
        visit: VisitModel,
        screenName: String?,
        hasJustifiedTasks: Boolean?,
        tasksCount: CountSummaryTasksModel?,
        coverageTasksCount: CountSummaryTasksModel?,
        isSuggestedSequence: Boolean?,
        isReopenVisit: Boolean?,
    )
}
