/*
 * Bundles an account's point totals, its start date and lists of recent redemptions, completed
 * challenges and redemption suggestions.
 */
package app.challenges

data class RewardsDto(
    val accountId: String,
    val actualPoints: Int,
    val startDate: String,
    val listOfRecentRedemptions: List<RecentRedemptionDto>,
    val completedChallenges: Int,
    val earnedPointsOfCompletedChallenges: Int,
    val listOfCompletedChallenges: List<CompletedChallenge>,
    val listOfRedemptionSuggestions: List<RedemptionSuggestionDto>
)
