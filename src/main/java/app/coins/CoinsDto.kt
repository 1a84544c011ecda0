package app.coins

/**
 * Representation of points for specific VendorId.
 */
data class CoinsDto(
    val id: String?,
    val period: String,
    val bdrId: String,
    val vendorId: String,
    val maxCoins: Int,
    val totalCoinsEarned: Int?,
    val bonusDayMultiplier: Int?,
    val monthlyCoins: MonthlyCoinsDto?,
    val dailyCoins: List<DailyCoinsDto>?
)
