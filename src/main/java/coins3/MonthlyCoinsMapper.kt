/*
 * Copies the monthly maximum and earned coin counts into a MonthlyCoinsEntity.
 */
package coins3

import coins2.MonthlyCoinsEntity

fun MonthlyCoinsModel.toEntity() = MonthlyCoinsEntity(
    maxCoins = maxCoins,
    totalCoinsEarned = totalCoinsEarned
)
