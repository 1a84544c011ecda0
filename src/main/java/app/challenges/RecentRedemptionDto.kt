/*
 * Holds one recent redemption's title, date text and point count.
 */
package app.challenges

data class RecentRedemptionDto(
    val title: String,
    val date: String,
    val points: Int
)
