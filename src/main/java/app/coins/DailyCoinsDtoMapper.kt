package app.coins

import coins3.DailyCoinsModel

// global scoped extension for DailyCoinsDto -> DailyCoinsModel
fun DailyCoinsDto.toModel() =
    DailyCoinsModel(
        day = day,
        maxCoins = maxCoins,
        totalCoinsEarned = totalCoinsEarned ?: 0,
        bonus = bonus ?: false
    )
