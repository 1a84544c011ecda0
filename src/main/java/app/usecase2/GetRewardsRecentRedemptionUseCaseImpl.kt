/*
 * Loads an account's rewards on the IO dispatcher, passing the refresh choice and the BFF sync
 * feature flag, and returns its recent redemptions newest first. A missing value becomes
 * ApiResultError, a non-empty list becomes a SuccessState sorted by
 * RecentRedemptionDateComparator, and an empty list becomes EmptyState. Error results are logged
 * with the account id, refresh flag and exception message.
 */
package app.usecase2

import app.featureflags.FeatureFlags
import app.features3.SyncFeature
import app.rewards2.RecentRedemptionModel
import app.state.ApiResultError
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState
import com.priratra.ontap.common.log.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rewards.repository.RewardsRepositoryApi

class GetRewardsRecentRedemptionUseCaseImpl(
    private val rewardRepository: RewardsRepositoryApi,
    private val featureFlags: FeatureFlags
) : KpiRepository {

    /**
     * Fixed rather than injected, so the repository call always runs on Dispatchers.IO.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun fetchKpis(
        id: String,
        isFetchFromNetwork: Boolean
    ): RoomStateResult<List<RecentRedemptionModel>> {
        return withContext(ioDispatcher) {
            val rewards = rewardRepository.getRewardByAccountId(
                accountId = id,
                refresh = isFetchFromNetwork,
                useBff = featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_OUTSIDE_OF_SYNC)
            )

            when {
                // A null value covers a failed Result and also a success holding null. In the
                // second case the error message is null.
                rewards.getOrNull() == null -> ApiResultError<List<RecentRedemptionModel>>(rewards.exceptionOrNull()?.message)
                // getOrThrow cannot throw here because a null value was handled by the branch
                // above.
                rewards.getOrThrow().listOfRecentRedemptions.isNotEmpty() -> {
                    SuccessState(
                        rewards.getOrNull()?.listOfRecentRedemptions?.sortedWith(
                            RecentRedemptionDateComparator()
                        ) ?: emptyList()
                    )
                }
                else -> EmptyState()
            }.also {
                // Only ApiResultError is logged. Empty and success results pass through silently.
                if (it is ApiResultError) {
                    Logger.e(
                        "GetRewardsRecentRedemptionUseCaseImpl",
                        "Couldn't get rewards by account id. AccountId: $id, " +
                                "IsFetchFromNewWork: $isFetchFromNetwork ExceptionMessage: ${rewards.exceptionOrNull()?.message}"
                    )
                }
            }
        }
    }
}
