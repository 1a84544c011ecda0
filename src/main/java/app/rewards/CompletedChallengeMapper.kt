/*
 * Copies a completed challenge row into its rewards2 model, field by field, unchanged.
 */
package app.rewards

import app.rewards2.CompletedChallengeModel

fun CompletedChallengeEntity.toModel(): CompletedChallengeModel = CompletedChallengeModel(
    title,
    earnedPoints,
    date
)
