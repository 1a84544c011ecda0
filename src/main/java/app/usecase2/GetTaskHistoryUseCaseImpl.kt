/*
 * Fetches task-history headers for several accounts and wraps them in one CategoryMidaLin of the
 * task KPI type, returned as SuccessState. A null or empty history is logged as an error and
 * becomes EmptyState.
 */
package app.usecase2

import app.dashboard.KpiType
import app.featureflags.FeatureFlags
import app.features3.SyncFeature
import app.taskhistory.repository.TaskHistoryRepository
import com.priratra.ontap.common.log.Logger
import dashboard.CategoryMidaLin
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState

class GetTaskHistoryUseCaseImpl(
    private val taskHistoryRepository: TaskHistoryRepository,
    private val featureFlags: FeatureFlags
) : GetMidaLinListUseCase {

    override suspend fun invoke(
        accountsId: List<String>,
        shouldUpdateFromNetwork: Boolean
    ): RoomStateResult<CategoryMidaLin> {
        val isSyncBffEnabled = featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_OUTSIDE_OF_SYNC)
        val taskHistory = taskHistoryRepository.getListTaskHistoryHeaderByAccountId(
            accountsId,
            shouldUpdateFromNetwork,
            isSyncBffEnabled
        )

        // takeIf also turns an empty list into null, so both cases fall into the EmptyState branch
        // below.
        val tasksKpi = taskHistory.takeIf { !it.isNullOrEmpty() }?.let {
            // Compared as text, "-1" sorts before any order that starts with a digit, because '-'
            // precedes '0'.
            CategoryMidaLin(
                id = KpiType.TYPE_KPI_TASK.id,
                "",
                order = "-1",
                metadata = it
            )
        }

        return when (tasksKpi) {
            null -> {
                Logger.e(
                    "GetTaskHistoryUseCaseImpl",
                    "TaskHistory is null. ShouldUpdateFromNetwork: $shouldUpdateFromNetwork, AccountsId: $accountsId"
                )
                EmptyState()
            }
            else -> {
                SuccessState(tasksKpi)
            }
        }
    }
}
