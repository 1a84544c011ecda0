/*
 * Tracks a completed justification for the visit and passes the current index along with it.
 */
package app.ui.visit

import app.visit2.VisitModel
import kotlinx.coroutines.withContext

suspend fun SelneDorViewModel.sendCompletedAnalyticsCoroutine(
    visitModel: VisitModel
) = withContext(ioDispatcher) {
    selneDorAnalyticsEvents.trackSelneDorCompleted(
        visitModel,
        currentIndex.value ?: 0
    )
}
