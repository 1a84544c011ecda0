/*
 * Holds one coin record for a period, bdrId and vendor, with optional monthly totals and per-day
 * entries.
 */
package coins2

data class CoinsEntity(
    val id: String,
    val period: String,
    val bdrId: String,
    val vendorId: String,
    val maxCoins: Int,
    val totalCoinsEarned: Int,
    val bonusDayMultiplier: Int,
    val monthlyCoins: MonthlyCoinsEntity?,
    val dailyCoins: List<DailyCoinsEntity>?
)
