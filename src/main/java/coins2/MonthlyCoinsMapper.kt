/*
 * Copies both monthly fields unchanged; CoinsEntity.toModel calls it only when monthlyCoins is
 * present.
 */
package coins2

import coins3.MonthlyCoinsModel

fun MonthlyCoinsEntity.toModel(): MonthlyCoinsModel {
    return MonthlyCoinsModel(
        maxCoins = maxCoins,
        totalCoinsEarned = totalCoinsEarned
    )
}
