/*
 * Holds one suggested redemption: a title and futurePoints, stored under the points column.
 */
package app.rewards

import androidx.room.ColumnInfo

data class RedemptionSuggestionEntity(
    @ColumnInfo(name = "title")
    val title: String,

    @ColumnInfo(name = "points")
    val futurePoints: Int
)
