package app.challenges

import app.rewards2.CompletedChallengeModel

/**
 * The challenge date is passed through unparsed.
 */
fun CompletedChallenge.toModel(): CompletedChallengeModel =
    CompletedChallengeModel(
        title = this.title,
        earnedPoints = this.earnedPoints,
        date = this.date
    )
