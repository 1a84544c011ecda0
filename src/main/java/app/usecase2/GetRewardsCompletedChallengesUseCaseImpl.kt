/*
 * Loads an account's rewards on the IO dispatcher, passing the refresh choice and the BFF sync
 * feature flag, and returns its completed challenges newest first. A missing value becomes
 * ApiResultError, a non-empty list becomes a sorted SuccessState, and an empty list becomes
 * EmptyState. Error results are logged with the account id and refresh flag.
 */
package app.usecase2

import app.featureflags.FeatureFlags
import app.features3.SyncFeature
import app.rewards2.CompletedChallengeModel
import app.state.ApiResultError
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState
import com.priratra.ontap.common.log.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rewards.repository.RewardsRepositoryApi

class GetRewardsCompletedChallengesUseCaseImpl(
    private val rewardRepository: RewardsRepositoryApi,
    private val featureFlags: FeatureFlags
) : TaskHistoryRepository {

    /**
     * The dispatcher is fixed here rather than passed in, so the repository call always runs on
     * Dispatchers.IO.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun fetchTasks(
        id: String,
        isFetchFromNetwork: Boolean
    ): RoomStateResult<List<CompletedChallengeModel>> {
        return withContext(ioDispatcher) {
            val rewards = rewardRepository.getRewardByAccountId(
                accountId = id,
                refresh = isFetchFromNetwork,
                useBff = featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_OUTSIDE_OF_SYNC)
            )

            when {
                // A null value covers both a failed Result and a success holding null. In the
                // second case the error message is null.
                rewards.getOrNull() == null -> ApiResultError<List<CompletedChallengeModel>>(rewards.exceptionOrNull()?.message)
                // getOrThrow cannot throw here because the previous branch already handled a null
                // value.
                rewards.getOrThrow().listOfCompletedChallenges.isNotEmpty() -> {
                    SuccessState(
                        rewards.getOrNull()?.listOfCompletedChallenges?.sortedWith(
                            CompletedChallengeDateComparator()
                        ) ?: emptyList()
                    )
                }
                else -> EmptyState()
            }.also {
                // The log line carries only the id and refresh flag, not the exception message.
                if (it is ApiResultError) {
                    Logger.e(
                        "GetRewardsCompletedChallengesUseCaseImpl",
                        "Couldn't get rewards by account id. AccountId: $id, IsFetchFromNetWork: $isFetchFromNetwork"
                    )
                }
            }
        }
    }
}
