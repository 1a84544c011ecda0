package app.rewards

import androidx.room.g_2
import app.rewards2.ChallengeStatus
import app.rewards2.OpenChallengeModel

/**
 * Both dates are passed with the same pattern and 4, so start and end are treated alike.
 */
fun OpenChallengeEntity.toModel() = OpenChallengeModel(
    title,
    points,
    ChallengeStatus.fromStringOrElseDefault(status),
    g_2.m(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", 4),
    g_2.m(endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", 4)
)
