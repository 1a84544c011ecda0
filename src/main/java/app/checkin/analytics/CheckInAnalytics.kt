/*
 * Contract for recording a visit-start event, where callers pass every value already computed, so
 * implementations only map them onto an event.
 */
package app.checkin.analytics

import app.visit2.VisitModel
import source.CheckInSource
import status.VisitStatus

interface CheckInAnalytics {

    fun trackVisitStarted(
        visit: VisitModel,
        statusBeforeCheckIn: VisitStatus,
        checkInSource: CheckInSource,
        visitInitPosition: Long?,
        totalTasksAnswered: Int,
        isReopenVisit: Boolean,
        model: CheckInCoinsAnalyticsModel,
    )
}
