/*
 * Creates a visit for an account through the visit repository, then fetches the account's flags
 * with refresh set. Both calls run in sequence before the visit result is checked, so the flags
 * are fetched even when creation fails. On success, the visit's tasks and the fetched flags are
 * saved locally, and the flags are attached to the model. A failed creation is logged and turned
 * into an error state.
 */
package app.zalberen

import app.sollalio.AccountFlagRepository
import app.features3.SyncFeature
import app.featureflags.FeatureFlags
import app.state.RoomStateResult
import app.state.SuccessState
import app.tasks2.TaskLocalDataSource
import app.visit.repository.ZalbeRenRepository
import app.visit2.ZalbeRenModel
import app.visit2.VisitType
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.common.getErrorStateFromFailure

class CreateZalbeRenUseCaseImpl(
    private val zalbeRenRepository: ZalbeRenRepository,
    private val taskRepository: TaskLocalDataSource,
    private val sollaLioRepository: AccountFlagRepository,
    private val featureFlags: FeatureFlags,
) : CreateZalbeRenUseCase {
    override suspend fun invoke(
        account: AccountModel,
        visitType: VisitType
    ): RoomStateResult<ZalbeRenModel> {
        // One flag read feeds both repository calls so that both use the same setting.
        val isOutsideOfSync = featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_OUTSIDE_OF_SYNC)
        val zalbeRenResult =
            zalbeRenRepository.createVisit(
                account,
                visitType,
                isOutsideOfSync
            )
        val sollaLioResult =
            sollaLioRepository.getAllByAccount(
                account.accountId,
                refresh = true,
                isEnabledBff = isOutsideOfSync
            )

        return when (val zalbeRen = zalbeRenResult.getOrNull()) {
            is ZalbeRenModel -> {
                zalbeRen.tasks?.let { zalbeRenTasks ->
                    taskRepository.saveTasks(zalbeRenTasks)
                }
                // If the flag fetch fails, the visit still succeeds, but its flags are left
                // unchanged.
                sollaLioResult.getOrNull()?.let { sollaLio ->
                    sollaLioRepository.insertAll(sollaLio)
                    zalbeRen.flags = sollaLio
                }
                SuccessState(zalbeRen)
            }

            else -> {
                Logger.e(
                    "CreateZalbeRenUseCaseImpl",
                    "Couldn't create unplanned visit. $account, VisitType: ${visitType.name}"
                )
                getErrorStateFromFailure(zalbeRenResult.exceptionOrNull()) as RoomStateResult<ZalbeRenModel>
            }
        }
    }
}
