package app.coins

import coins3.CoinsModel

// global scoped extension for CoinsDto -> CoinsModel
fun CoinsDto.toModel() = CoinsModel(
    id = id.orEmpty(),
    period = period,
    bdrId = bdrId,
    vendorId = vendorId,
    maxCoins = maxCoins,
    totalCoinsEarned = totalCoinsEarned ?: 0,
    multiplier = bonusDayMultiplier ?: 1,
    monthlyCoins = monthlyCoins?.toModel(),
    dailyCoins = dailyCoins?.map { it.toModel() }?.toMutableList()
)
