/*
 * Maps a RewardsModel to a RewardsEntity, converting each nested list with toEntity and passing an
 * empty list when listOfOpenChallenges is null.
 */
package app.rewards2

import app.rewards.RewardsEntity

fun RewardsModel.toEntity(): RewardsEntity {
    return RewardsEntity(
        accountId, actualPoints, startDate, listOfRecentRedemptions.map { it.toEntity() },
        completedChallenges, earnedPointsOfCompletedChallenges,
        listOfCompletedChallenges.map { it.toEntity() },
        listOfRedemptionSuggestions.map { it.toEntity() },
        listOfOpenChallenges?.map { it.toEntity() } ?: emptyList()
    )
}
