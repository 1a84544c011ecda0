/*
 * Converts a page of open challenges into models, turning each status string into a
 * ChallengeStatus and parsing both dates with one fixed pattern.
 */
package app.challenges

import androidx.room.DateUtils
import app.rewards2.ChallengeStatus
import app.rewards2.OpenChallengeModel

/**
 * Returns null, not an empty list, when the response has no content; an empty content list gives
 * an empty list.
 */
fun OpenChallengeResponse.toListOfOpenChallengeModel(): List<OpenChallengeModel>? {
    return content?.map { dto ->
        OpenChallengeModel(
            title = dto.title,
            points = dto.points,
            status =ChallengeStatus.fromStringOrElseDefault(dto.status),
            startDate = DateUtils.parseDateTime(dto.startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
            endDate = DateUtils.parseDateTime(dto.endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        )
    }
}
