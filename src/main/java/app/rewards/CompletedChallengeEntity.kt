/*
 * Holds one completed challenge as Room columns: title, earned points and a date kept as text.
 */
package app.rewards

import androidx.room.ColumnInfo

data class CompletedChallengeEntity(
    @ColumnInfo(name = "title")
    val title: String,

    @ColumnInfo(name = "points")
    val earnedPoints: Int,

    @ColumnInfo(name = "date")
    val date: String
)
