/*
 * Fetches one POC's rewards through RewardsRepositoryApi and turns them into the rewards category.
 * A failed fetch is logged and returned as an ApiResultError, and a successful one as a
 * SuccessState holding four cards.
 */
package app.usecase2

import app.dashboard.KpiType
import app.featureflags.FeatureFlags
import app.features3.SyncFeature
import app.state.ApiResultError
import app.state.RoomStateResult
import app.state.SuccessState
import com.priratra.ontap.common.log.ILogger
import dashboard.CategoryMidaLin
import java.time.LocalDateTime
import rewards.ChallengesContent
import rewards.RedemptionsContent
import rewards.RewardsItem
import rewards.RewardsType
import rewards.SuggestionsContent
import rewards.repository.RewardsRepository.OpenChallengesMode.INCLUDE_OPEN_CHALLENGES_FROM_DATABASE
import rewards.repository.RewardsRepositoryApi

/**
 * The POC's rewards as the rewards KPI category: one card a [RewardsType], each carrying the POC's
 * points balance and the date its challenges started. RewardsUseCaseFactory builds it.
 */
class RewardsUseCase(
    private val rewardsRepositoryApi: RewardsRepositoryApi,
    private val featureFlagStore: FeatureFlags,
    private val crashLogger: ILogger,
) : RewardsRepository {

    /**
     * The refresh flag goes straight to the API call, and the sync flag is read from the feature
     * flags on every call.
     */
    override suspend fun fetchRewards(profileId: String, pocId: String, refresh: Boolean): RoomStateResult<CategoryMidaLin> {
        val result = rewardsRepositoryApi.getRewardByAccountId(
            profileId,
            pocId,
            refresh,
            featureFlagStore.isFeatureEnabled(SyncFeature.SYNC_BFF_OUTSIDE_OF_SYNC),
            INCLUDE_OPEN_CHALLENGES_FROM_DATABASE
        )
        // On failure the lambda's return leaves fetchRewards itself, so nothing below runs without
        // rewards.
        val rewards = result.getOrElse {
            crashLogger.e("RewardsUseCase", "Couldn't get rewards. AccountId: $profileId, BeesAccountId: $pocId", it)
            // Only the exception's message is kept, and that message can be null.
            return ApiResultError(it.message)
        }
        // One ChallengesContent, stamped with the current time, backs both the open-challenges
        // card and the challenges card.
        val challenges = ChallengesContent(
            rewards.listOfOpenChallenges,
            rewards.listOfCompletedChallenges,
            rewards.completedChallenges,
            rewards.earnedPointsOfCompletedChallenges,
            LocalDateTime.now()
        )
        // All four cards share the same points balance and start date, so only their type and
        // content differ.
        fun card(type: RewardsType, content: Any) =
            RewardsItem(type, SuccessState(content), rewards.actualPoints, rewards.startDate)
        // The category's id and order come from KpiType.TYPE_REWARDS, and the cards keep this
        // listed order.
        return SuccessState(
            CategoryMidaLin(
                KpiType.TYPE_REWARDS.id,
                "",
                KpiType.TYPE_REWARDS.order,
                listOf(
                    card(RewardsType.OPEN_CHALLENGES, challenges),
                    card(RewardsType.CHALLENGES, challenges),
                    card(RewardsType.REDEMPTIONS, RedemptionsContent(rewards.listOfRecentRedemptions)),
                    card(RewardsType.REDEMPTIONS_SUGGESTIONS, SuggestionsContent(rewards.listOfRedemptionSuggestions)),
                )
            )
        )
    }
}
