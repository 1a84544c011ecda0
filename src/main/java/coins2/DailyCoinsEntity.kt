/*
 * Holds one day's coin cap and earned total, keyed by day number, with a bonus flag.
 */
package coins2

data class DailyCoinsEntity(
    val day: Int,
    val maxCoins: Int,
    val totalCoinsEarned: Int,
    val bonus: Boolean
)
