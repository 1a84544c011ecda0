/*
 * Copies a completed challenge's title, earned points and date into its storage entity, field by
 * field.
 */
package app.rewards2

import app.rewards.CompletedChallengeEntity

fun CompletedChallengeModel.toEntity(): CompletedChallengeEntity {
    return CompletedChallengeEntity(
        title = this.title,
        earnedPoints = this.earnedPoints,
        date = this.date
    )
}
