/*
 * Holds one open challenge as Room columns; status and both dates stay raw strings until
 * OpenChallengeMapper converts them.
 */
package app.rewards

import androidx.room.ColumnInfo

data class OpenChallengeEntity(
    @ColumnInfo(name = "title")
    val title: String,

    @ColumnInfo(name = "points")
    val points: Int,

    @ColumnInfo(name = "status")
    val status: String,

    @ColumnInfo(name = "startDate")
    val startDate: String,

    @ColumnInfo(name = "endDate")
    val endDate: String,
)
