/*
 * Holds one recent redemption as Room columns: title, date text and points.
 */
package app.rewards

import androidx.room.ColumnInfo

data class RecentRedemptionEntity(
    @ColumnInfo(name = "title")
    val title: String,

    @ColumnInfo(name = "date")
    val date: String,

    @ColumnInfo(name = "points")
    val points: Int
)
