/*
 * Converts an open challenge row into its model by turning the status text into a ChallengeStatus.
 */
package app.rewards

import androidx.room.DateUtils
import app.rewards2.ChallengeStatus
import app.rewards2.OpenChallengeModel

fun OpenChallengeEntity.toModel() = OpenChallengeModel(
    title,
    points,
    ChallengeStatus.fromStringOrElseDefault(status),
    DateUtils.parseDateTime(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    DateUtils.parseDateTime(endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
)
