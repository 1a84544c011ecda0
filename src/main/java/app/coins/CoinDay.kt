package app.coins

import coins3.DailyCoinsModel

/**
 * One row of the coins calendar: the day's coins, its date as shown, and how the day shows.
 */
data class CoinDay(
    val dailyCoins: DailyCoinsModel,
    val date: String,
    val type: CoinDayType
)
