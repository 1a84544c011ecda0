/*
 * Holds the use cases and analytics sink that the analyticsCheckInCoroutine extension reads, and
 * builds the coins model from the task list fetched for a visit.
 */
package app.checkin.analytics

import checkin.usecases.GetInitPositionUseCase
import checkin.usecases.GetTaskCountUseCase
import checkin.usecases.GetTaskUseCase

class CheckInAnalyticsManager(
    val getTotalAnsweredByVisitIdTasks: GetTaskCountUseCase,
    val getVisitInitPositionUseCase: GetInitPositionUseCase,
    val checkInAnalytics: CheckInAnalytics,
    val getListTasksUseCase: GetTaskUseCase,
) {
    suspend fun provideAnalyticsModel(
        visitId: String,
    ): CheckInCoinsAnalyticsModel {
        val tasks = getListTasksUseCase.getTask(visitId)
        // A null task list gives false and a null total. An empty list gives false and 0.
        return CheckInCoinsAnalyticsModel(
            noCoinsTask = tasks?.isNotEmpty() == true,
            totalTasksWithoutCoins = tasks?.size,
        )
    }
}
