/*
 * Sets a visit's hasOpenTasksFromPreviousVisit flag from the task history headers of its account.
 * The headers come from the task history repository, with one argument taken from the sync feature
 * flag. The visit is changed in place, not returned.
 */
package checkin.usecases

import app.features3.SyncFeature
import app.featureflags.FeatureFlags
import app.taskhistory.repository.TaskHistoryRepository
import app.visit2.VisitModel

class GetHasOpenTasksFromPreviousVisitsUseCaseImpl constructor(
    private val taskHistoryRepository: TaskHistoryRepository,
    private val featureFlags: FeatureFlags
) : GetHasOpenTasksFromPreviousVisitsUseCase {

    override suspend fun updateHasOpenTasksFromPreviousVisit(visit: VisitModel) {

        // A null account id is sent as an empty string, so the list always holds exactly one
        // entry.
        val taskHistoryHeader = taskHistoryRepository.getListTaskHistoryHeaderByAccountId(
            listOf(visit.accountId ?: ""),
            true,
            featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_OUTSIDE_OF_SYNC)
        )

        // Reset first, so an earlier true is cleared when no header has open tasks.
        visit.hasOpenTasksFromPreviousVisit = false
        taskHistoryHeader.forEach {
            if (it.openTasksCount > 0) {
                // The first header with a positive openTasksCount settles it; counts [0, 2, 5]
                // stop at the second.
                visit.hasOpenTasksFromPreviousVisit = true
                return
            }
        }
    }

}
