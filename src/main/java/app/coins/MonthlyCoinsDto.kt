/*
 * Holds a monthly coin ceiling and an earned total that may be null.
 */
package app.coins

data class MonthlyCoinsDto(
    val maxCoins: Int,
    val totalCoinsEarned: Int?
)
