/*
 * Loads an account's rewards on the IO dispatcher and turns the repository's result into a
 * RoomStateResult of redemption suggestions. A failure is logged and becomes ApiResultError
 * carrying the exception message. A missing model or an empty suggestion list becomes EmptyState.
 * Otherwise the suggestions are returned sorted by ascending futurePoints.
 */
package app.usecase2

import app.featureflags.FeatureFlags
import app.features3.SyncFeature
import app.rewards2.RedemptionSuggestionModel
import com.priratra.ontap.common.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rewards.repository.RewardsRepositoryApi
import app.state.ApiResultError
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState

class GetSuggestionsUseCaseImpl(
    private val rewardRepository: RewardsRepositoryApi,
    private val featureFlags: FeatureFlags
) : GetPocKpisUseCase {
    private val ioDispatcher = Dispatchers.IO

    override suspend fun invoke(
        accountId: String,
        shouldUpdateFromNetwork: Boolean
    ): RoomStateResult<List<RedemptionSuggestionModel>> = withContext(ioDispatcher) {
        // The flag is read on each call, so a change takes effect on the next fetch without
        // recreating the use case.
        val isSyncBffEnabled = featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_OUTSIDE_OF_SYNC)
        val rewards = rewardRepository.getRewardByAccountId(
            accountId,
            refresh = shouldUpdateFromNetwork,
            useBff = isSyncBffEnabled
        )
        if (rewards.isFailure) {
            val exception = rewards.exceptionOrNull()
            Logger.e(
                "GetSuggestionsUseCaseImpl",
                "Couldn't get rewards by account id. AccountId: $accountId, IsFetchFromNewWork: $shouldUpdateFromNetwork " +
                        "ExceptionMessage: ${exception?.message}"
            )
            // ApiResultError receives null when the exception has no message.
            ApiResultError(exception?.message)
        } else {
            val rewardsModel = rewards.getOrNull()
            when {
                // A successful result that holds null is reported as empty, not as an error.
                rewardsModel == null ->
                    EmptyState()
                rewardsModel.listOfRedemptionSuggestions.isNotEmpty() -> {
                    SuccessState(
                        rewardsModel.listOfRedemptionSuggestions
                            .sortedWith(FuturePointsComparator<RedemptionSuggestionModel>())
                    )
                }
                else ->
                    EmptyState()
            }
        }
    }

}
