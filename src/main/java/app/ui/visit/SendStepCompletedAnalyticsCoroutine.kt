/*
 * Tracks a completed step for the given visit through the analytics events, running on
 * ioDispatcher.
 */
package app.ui.visit

import app.visit2.VisitModel
import kotlinx.coroutines.withContext

suspend fun SelneDorViewModel.sendStepCompletedAnalyticsCoroutine(
    visitModel: VisitModel
) = withContext(ioDispatcher) {
    selneDorAnalyticsEvents.trackSelneDorStepCompleted(visitModel)
}
