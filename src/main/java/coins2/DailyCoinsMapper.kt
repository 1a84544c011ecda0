/*
 * Copies each DailyCoinsEntity field unchanged into a DailyCoinsModel; CoinsEntity.toModel applies
 * it to every daily entry.
 */
package coins2

import coins3.DailyCoinsModel

fun DailyCoinsEntity.toModel(): DailyCoinsModel {
    return DailyCoinsModel(
        day = day,
        maxCoins = maxCoins,
        totalCoinsEarned = totalCoinsEarned,
        bonus = bonus
    )
}
