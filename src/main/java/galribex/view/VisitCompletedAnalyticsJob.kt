/*
 * Sends the visit-completed analytics event on the view model's IO dispatcher. The outer job
 * switches dispatcher and runs an inner job. The inner job collects per-visit data through the
 * view model's use cases and passes it to trackVisitCompleted.
 */
package galribex.view

import app.survey.task.TaskCategory
import app.visit2.VisitModel
import kotlinx.coroutines.withContext

internal class VisitCompletedAnalyticsJob(
    private val viewModel: GalriBexViewModel,
    private val visit: VisitModel,
    private val enabled: Boolean,
) {
    private class VisitCompletedAnalyticsSendJob(
        private val viewModel: GalriBexViewModel,
        private val visit: VisitModel,
        private val enabled: Boolean,
    ) {
        /**
         * Each visit-dependent argument is computed only when visitId is non-null and is passed as
         * null otherwise. tasksCount uses no category filter (null), and coverageTasksCount is
         * limited to the volume-coverage sub-types. The constructor's enabled flag is sent as
         * isReopenVisit.
         */
        suspend fun run() {
            viewModel.endVisitAnalyticsEvents.trackVisitCompleted(
                visit = visit,
                hasJustifiedTasks = visit.visitId?.let { visitId ->
                    viewModel.hasJustifiedTasksUseCase(visitId)
                },
                screenName = viewModel.selectedTab?.name,
                tasksCount = visit.visitId?.let { visitId ->
                    viewModel.countSummaryTasksModelUseCase.summarize(visitId, null)
                },
                coverageTasksCount = visit.visitId?.let { visitId ->
                    viewModel.countSummaryTasksModelUseCase.summarize(
                        visitId,
                        TaskCategory.volumeCoverageSubTypes
                    )
                },
                isSuggestedSequence = visit.visitId?.let { visitId ->
                    viewModel.getTaskSequenceValidation(visitId)
                },
                isReopenVisit = enabled
            )
        }
    }

    /**
     * This suspends until the inner job finishes on dispatcherIO, and the use-case calls run there
     * rather than on the caller's dispatcher.
     */
    suspend fun run() {
        withContext(viewModel.dispatcherIO) {
            VisitCompletedAnalyticsSendJob(
                viewModel = viewModel,
                visit = visit,
                enabled = enabled
            ).run()
        }
    }
}
