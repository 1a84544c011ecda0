/*
 * Tracks a started justification with the visit's total task count and the given reason, then
 * posts that same count as currentIndex.
 */
package app.ui.visit

import app.visit2.VisitModel
import kotlinx.coroutines.withContext

suspend fun SelneDorViewModel.sendStartedAnalyticsCoroutine(
    visitModel: VisitModel,
    reason: String?
) = withContext(ioDispatcher) {
    selneDorAnalyticsEvents.trackSelneDorStarted(
        visitModel,
        visitModel.countTotalTasks,
        reason
    )
    currentIndex.postValue(visitModel.countTotalTasks)
}
