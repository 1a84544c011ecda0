package rewards

import app.rewards2.CompletedChallengeModel
import app.rewards2.OpenChallengeModel
import app.rewards2.RecentRedemptionModel
import app.rewards2.RedemptionSuggestionModel
import app.state.RoomStateResult
import dashboard.NamedItem
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.time.LocalDateTime

/**
 * One card of the rewards tab: its kind, the load result that fills it (a success carries one of
 * the contents below), the POC's points balance (null when unknown) and the date the challenges
 * started ("" when unknown).
 */
@Parcelize
data class RewardsItem(
    val type: RewardsType,
    val result: @RawValue RoomStateResult<Any>,
    val points: Int? = null,
    val startDate: String = "",
) : NamedItem

/** The recent redemptions card. */
data class RedemptionsContent(val redemptions: List<RecentRedemptionModel>)

/** The open and the completed challenges cards. */
data class ChallengesContent(
    val openChallenges: List<OpenChallengeModel>?,
    val completedChallenges: List<CompletedChallengeModel>,
    val completedCount: Int,
    val earnedPoints: Int,
    val lastUpdate: LocalDateTime,
)

/** The redemption suggestions card. */
data class SuggestionsContent(val suggestions: List<RedemptionSuggestionModel>)
