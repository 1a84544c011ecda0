/*
 * Builds the account rewards model from the stored row by copying the scalar fields, including the
 * nullable actualPoints, and by converting each nested list element with its own toModel.
 */
package app.rewards

import app.rewards2.RewardsModel

fun RewardsEntity.toModel(): RewardsModel = RewardsModel(
    accountId, actualPoints,
    startDate,
    listOfRecentRedemptions = listOfRecentRedemptions.map { it.toModel() }.toList(),
    completedChallenges, earnedPointsOfCompletedChallenges,
    listOfCompletedChallenges = listOfCompletedChallenges.map { it.toModel() }.toList(),
    listOfRedemptionSuggestions = listOfRedemptionSuggestions.map { it.toModel() }.toList(),
    listOfOpenChallenges = listOfOpenChallenges.map { it.toModel() }.toList()
)
