/*
 * Converts the coins DTO to its model, turning a null earned total into 0.
 */
package app.coins

import coins3.MonthlyCoinsModel

fun MonthlyCoinsDto.toModel(): MonthlyCoinsModel {
    return MonthlyCoinsModel(
        maxCoins = this.maxCoins,
        totalCoinsEarned = this.totalCoinsEarned ?: 0
    )
}
