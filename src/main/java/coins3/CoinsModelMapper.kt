/*
 * Builds a CoinsEntity from a CoinsModel, renaming multiplier to bonusDayMultiplier and mapping
 * the nested parts with their own toEntity; a null daily list becomes an empty list.
 */
package coins3

import coins2.CoinsEntity

fun CoinsModel.toEntity() = CoinsEntity(
    id = id,
    period = period,
    bdrId = bdrId,
    vendorId = vendorId,
    maxCoins = maxCoins,
    totalCoinsEarned = totalCoinsEarned,
    bonusDayMultiplier = multiplier,
    monthlyCoins = monthlyCoins?.toEntity(),
    dailyCoins = dailyCoins?.map { it.toEntity() }?.toList() ?: emptyList()
)
