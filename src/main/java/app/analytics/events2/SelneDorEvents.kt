/*
 * Declares the four visit justification analytics calls. Only the start and completion calls take
 * a task total, and only the start takes a nullable screen name.
 */
package app.analytics.events2

import app.visit2.VisitModel

interface SelneDorEvents {

    fun trackSelneDorStarted(
        visit: VisitModel,
        totalTasks: Int,
        screenName: String?
    )

    fun trackSelneDorStepCompleted(visit: VisitModel)

    fun trackSelneDorCompleted(
        visit: VisitModel,
        totalTasks: Int
    )

    fun trackSelneDorCanceled(visit: VisitModel)
}
