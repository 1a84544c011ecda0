package app.challenges

import androidx.room.g_2
import app.rewards2.ChallengeStatus
import app.rewards2.OpenChallengeModel

/**
 * Null content yields null rather than an empty list, and empty content yields an empty list.
 */
fun OpenChallengeResponse.toListOfOpenChallengeModel(): List<OpenChallengeModel>? {
    return content?.map { dto ->
        OpenChallengeModel(
            title = dto.title,
            points = dto.points,
            status =ChallengeStatus.fromStringOrElseDefault(dto.status),
            startDate = g_2.m(dto.startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", 4),
            endDate = g_2.m(dto.endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", 4)
        )
    }
}
