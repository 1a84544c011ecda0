/*
 * Holds one day's raw coin figures; mapping defaults null earnings and bonus.
 */
package app.coins

data class DailyCoinsDto(
    val day: Int,
    val maxCoins: Int,
    val totalCoinsEarned: Int?,
    val bonus: Boolean?
)
