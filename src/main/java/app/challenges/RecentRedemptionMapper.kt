/*
 * Turns a recent redemption DTO into its model by copying each field unchanged.
 */
package app.challenges

import app.rewards2.RecentRedemptionModel

fun RecentRedemptionDto.toModel(): RecentRedemptionModel {
    return RecentRedemptionModel(
        title = title,
        date = date,
        points = points,
    )
}
