/*
 * Copies a CoinsEntity into a CoinsModel field by field, passing bonusDayMultiplier as multiplier.
 */
package coins2

import coins3.CoinsModel

fun CoinsEntity.toModel(): CoinsModel {
    // A null dailyCoins becomes an empty list, while a null monthlyCoins stays null.
    return CoinsModel(
        id = id,
        period = period,
        bdrId = bdrId,
        vendorId = vendorId,
        maxCoins = maxCoins,
        totalCoinsEarned = totalCoinsEarned,
        multiplier = bonusDayMultiplier,
        monthlyCoins = monthlyCoins?.toModel(),
        dailyCoins = dailyCoins?.map { it.toModel() }?.toList() ?: emptyList()
    )
}
