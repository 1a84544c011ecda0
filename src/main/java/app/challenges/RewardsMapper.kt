/*
 * Builds a rewards model from a DTO, copying scalar fields and converting every list element with
 * its own toModel.
 */
package app.challenges

import app.rewards2.RewardsModel

fun RewardsDto.toModel(): RewardsModel {
    // Each mapped list becomes a new mutable list; the last argument is positional and always an
    // empty list, whatever the DTO holds.
    return RewardsModel(
        accountId = accountId,
        actualPoints = actualPoints,
        startDate = startDate,
        listOfRecentRedemptions = listOfRecentRedemptions.map { it.toModel() }.toMutableList(),
        completedChallenges = completedChallenges,
        earnedPointsOfCompletedChallenges = earnedPointsOfCompletedChallenges,
        listOfCompletedChallenges = listOfCompletedChallenges.map { it.toModel() }.toMutableList(),
        listOfRedemptionSuggestions = listOfRedemptionSuggestions.map { it.toModel() }.toMutableList(),
        emptyList()
    )
}
