/*
 * Copies a recent redemption row into its model, keeping the date as a string.
 */
package app.rewards

import app.rewards2.RecentRedemptionModel

fun RecentRedemptionEntity.toModel(): RecentRedemptionModel = RecentRedemptionModel(
    title, date, points
)
