/*
 * Reports that the visit summary was viewed: recomputes the task summary on the IO dispatcher,
 * works out the visit length, and sends both with the visit to the tracker.
 */
package app.galribex.endvisit

import app.visit2.VisitModel
import kotlinx.coroutines.withContext
import java.time.Duration
import java.util.concurrent.TimeUnit

class VisitSummaryDisplayed(private val viewModel: EndVisitBottomSheetViewModel, val visitId: String, private val visitModel: VisitModel) {

    suspend fun track() = withContext(viewModel.ioDispatcher) {
        val tasksModel = viewModel.countSummaryTasksModelUseCase.summarize(visitId, null)

        // Visit duration in milliseconds, 0 when either end of the visit is unknown
        val duration = visitModel.run {
            if (startDateTime == null || endDateTime == null)
                0L
            else
                Duration.between(startDateTime, endDateTime).toMillis()
        }
        // toMinutes truncates, so 150000 ms gives 2 minutes, and an unknown start or end gives 0.
        viewModel.endVisitAnalyticsEvents.trackVisitSummaryViewed(visitModel, tasksModel, TimeUnit.MILLISECONDS.toMinutes(duration))
    }
}
