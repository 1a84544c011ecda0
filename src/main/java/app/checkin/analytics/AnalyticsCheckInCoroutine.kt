/*
 * Collects the answered-task count, the visit's initial position and the coins model for a visit,
 * then passes them to checkInAnalytics to record a visit start. The initial position is fetched
 * every time, but nothing is tracked when visitId is null.
 */
package app.checkin.analytics

import app.visit2.VisitModel
import com.priratra.ontap.common.log.Logger
import source.CheckInSource
import status.VisitStatus

suspend fun CheckInAnalyticsManager.analyticsCheckInCoroutine(
    visit: VisitModel,
    statusBeforeCheckIn: VisitStatus,
    checkInSource: CheckInSource,
) {
    // This is null when visitId is null, and it is then sent as 0.
    val totalTasksAnswered = visit.visitId?.let { getTotalAnsweredByVisitIdTasks.getTaskCount(it) }

    if (totalTasksAnswered == null) {
        Logger.e(
            "AnalyticsManager",
            "VisitId is null. VisitModelId: ${visit.visitId}"
        )
    }

    val visitInitPosition = getVisitInitPositionUseCase.getInitPosition(visit.id)

    visit.visitId?.let {
        val analyticsModel = provideAnalyticsModel(it)

        // A visit that already has an end time is reported as reopened.
        val isReopenVisit = visit.endDateTime != null
        checkInAnalytics.trackVisitStarted(
            visit = visit,
            statusBeforeCheckIn = statusBeforeCheckIn,
            checkInSource = checkInSource,
            visitInitPosition = visitInitPosition,
            totalTasksAnswered = totalTasksAnswered ?: 0,
            isReopenVisit = isReopenVisit,
            model = analyticsModel,
        )
    }
}
