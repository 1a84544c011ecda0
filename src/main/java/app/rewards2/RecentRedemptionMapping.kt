/*
 * Copies a redemption's title, date text and points into its storage entity.
 */
package app.rewards2

import app.rewards.RecentRedemptionEntity

fun RecentRedemptionModel.toEntity(): RecentRedemptionEntity {
    return RecentRedemptionEntity(
        title = this.title,
        date = this.date,
        points = this.points
    )
}
