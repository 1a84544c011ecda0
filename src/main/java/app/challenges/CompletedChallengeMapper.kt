package app.challenges

import app.rewards2.CompletedChallengeModel

/**
 * The challenge date is passed through unparsed as expirationDate.
 */
fun CompletedChallenge.toModel(): CompletedChallengeModel =
    CompletedChallengeModel(
        title = this.title,
        pointsEarned = this.earnedPoints,
        expirationDate = this.date
    )
