/*
 * Copies a DailyCoinsModel's four values into a DailyCoinsEntity under the same names.
 */
package coins3

import coins2.DailyCoinsEntity

fun DailyCoinsModel.toEntity() = DailyCoinsEntity(
    day = day,
    maxCoins = maxCoins,
    totalCoinsEarned = totalCoinsEarned,
    bonus = bonus
)
