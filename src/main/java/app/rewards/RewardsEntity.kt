package app.rewards

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table holds one row per accountId, its primary key. Room cannot store the List fields
 * directly, so they need registered TypeConverters. Column names differ from property names, so
 * renaming a property leaves the schema alone. actualPoints is the only nullable field.
 */
@Entity(tableName = "rewards")
data class RewardsEntity(

    /**
     * Account Id
     */
    @PrimaryKey
    @ColumnInfo(name = "accountId")
    val accountId: String,

    /**
     * actualPoints
     */
    @ColumnInfo(name = "actualPoints")
    val actualPoints: Int?,

    /**
     * Start date
     */
    @ColumnInfo(name = "period start-date")
    val startDate: String,

    /**
     * List of Recent Redemptions
     */
    @ColumnInfo(name = "List of recent redemptions")
    val listOfRecentRedemptions: List<RecentRedemptionEntity>,

    /**
     * Count of completed challenges
     */
    @ColumnInfo(name = "#completed challenges")
    val completedChallenges: Int,

    /**
     * Count of points earned from completed challenges
     */
    @ColumnInfo(name = "#points earned from completed challenges")
    val earnedPointsOfCompletedChallenges: Int,

    /**
     * List of Completed challenges
     */
    @ColumnInfo(name = "List of completed challenges")
    val listOfCompletedChallenges: List<CompletedChallengeEntity>,

    /**
     * List of Redemption Suggestions
     */
    @ColumnInfo(name = "List of Redemption Suggestions")
    val listOfRedemptionSuggestions: List<RedemptionSuggestionEntity>,

    /**
     * List of Open Challenges
     */
    @ColumnInfo(name = "List of open challenges")
    val listOfOpenChallenges: List<OpenChallengeEntity>
)
