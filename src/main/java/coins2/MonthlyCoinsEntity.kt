/*
 * Holds the monthly coin cap and earned total nested in a CoinsEntity.
 */
package coins2

data class MonthlyCoinsEntity(
    val maxCoins: Int,
    val totalCoinsEarned: Int
)
