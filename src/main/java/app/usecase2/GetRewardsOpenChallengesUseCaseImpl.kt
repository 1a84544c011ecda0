/*
 * Loads an account's rewards on the IO dispatcher and returns their open challenges. The
 * repository is called with the account id, beesId, the refresh flag, false, and the mode
 * INCLUDE_OPEN_CHALLENGES_FROM_DATABASE. A failure becomes ApiResultError and is logged with both
 * ids, the refresh flag and the exception message. A success with a null value or a null challenge
 * list becomes EmptyState. Any non-null list, even an empty one, becomes SuccessState unsorted.
 */
package app.usecase2

import app.rewards2.OpenChallengeModel as Challenge
import com.priratra.ontap.common.log.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.state.ApiResultError
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState
import rewards.repository.RewardsRepository.OpenChallengesMode.INCLUDE_OPEN_CHALLENGES_FROM_DATABASE
import rewards.repository.RewardsRepositoryApi

class GetRewardsOpenChallengesUseCaseImpl(
    private val rewardsRepository: RewardsRepositoryApi
) : GetRewardsOpenChallengesUseCase {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun fetchRewards(
        id: String,
        beesId: String,
        isFetchFromNetwork: Boolean
    ): RoomStateResult<List<Challenge>> {
        return withContext(ioDispatcher) {
            // `with` makes the returned Result the receiver, so isFailure, exceptionOrNull and
            // getOrNull below all refer to it.
            with(
                rewardsRepository.getRewardByAccountId(
                    id,
                    beesId,
                    isFetchFromNetwork,
                    false,
                    INCLUDE_OPEN_CHALLENGES_FROM_DATABASE
                )
            ) {
                when (isFailure) {
                    true -> ApiResultError(exceptionOrNull()?.message)
                    // An empty list is not mapped to EmptyState here, unlike the
                    // completed-challenge and redemption use cases.
                    false -> getOrNull()?.listOfOpenChallenges?.let { SuccessState(it) } ?: EmptyState()
                }.also {
                    if (it is ApiResultError) {
                        Logger.e(
                            "GetRewardsOpenChallengesUseCaseImpl",
                            "Couldn't get rewards by account id. AccountId: $id, BeesAccountId: $beesId, " +
                                    "IsFetchFromNewWork: $isFetchFromNetwork ExceptionMessage: ${exceptionOrNull()?.message}"
                        )
                    }
                }
            }
        }
    }
}
