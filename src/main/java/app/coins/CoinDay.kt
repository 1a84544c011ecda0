package app.coins

import coins3.DailyCoinsModel

/**
 * One row of the coins calendar: the day's coins, its date as shown, how the day shows, and
 * whether its separator indicator is hidden.
 */
data class CoinDay(
    val dailyCoins: DailyCoinsModel,
    val date: String,
    val type: CoinDayType,
    var hidden: Boolean = false
)
